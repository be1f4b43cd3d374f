/*
 * Tests the video list in MainActivity and playback in VideoActivity against an in-memory media
 * provider. MediaProvider, registered under MediaStore.AUTHORITY inside a test, keeps the video
 * rows in one SQLite table. addVideo inserts a row through the content resolver and can give
 * ShadowMediaMetadataRetriever the size, length and frame a thumbnail needs. The @Before step runs
 * AsyncTasks inline, so openList returns with the list already filled.
 */
package com.obdator.video.player

import android.app.ProgressDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdator.video.player.util.PathUtils
import com.obdator.video.player.util.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoListTest {

    /** The device's media provider: answers MediaStore's video queries from the rows inserted. */
    class MediaProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path makes an in-memory database, so each registered provider starts with no
            // rows.
            db = SQLiteDatabase.create(null)
            // The columns bear MediaStore's video column names, so the activity's projection,
            // selection and sort order resolve against this table.
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, duration INTEGER, date_added INTEGER, datetaken INTEGER)")
            return true
        }

        /**
         * The uri is not looked at: every query reads the one video table, with the caller's
         * projection, selection and sort order passed through.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            db.query("video", projection, selection, selectionArgs, null, null, sortOrder)

        /**
         * The returned uri is the request uri with the new row id appended.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("video", null, values))
        override fun getType(uri: Uri): String? = null
        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun runTasksInline() = ShadowPausedAsyncTask.overrideExecutor(Runnable::run)

    /** A video whose thumbnail can be made has its size, length and middle frame known to the retriever. */
    private fun addVideo(path: String, durationMs: Long?, taken: Long, thumbnail: Boolean) {
        val values = ContentValues()
        values.put(MediaStore.Video.VideoColumns.DATA, path)
        // A null durationMs is stored as SQL NULL in the duration column.
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs)
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, taken)
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (thumbnail) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${durationMs ?: 0}")
            // The frame time is in microseconds at the video's middle: 90 000 ms gives 45 000 000
            // µs. A null duration puts the frame at 0.
            ShadowMediaMetadataRetriever.addFrame(path, (durationMs ?: 0) * 1000 / 2, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        }
    }

    private fun openList(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return Pair(activity, activity.findViewById(R.id.recyclerVideo))
    }

    @Test
    fun listsVideosWithThumbnailsNewestFirstAndTapOpensPlayer() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // Dates taken: unknown 500, old 1 000, broken 2 000, new 3 000; only broken.mp4 has no
        // thumbnail data.
        addVideo("/sdcard/Movies/old.mp4", 65_000, 1_000, true)
        addVideo("/sdcard/Movies/broken.mp4", 30_000, 2_000, false)
        addVideo("/sdcard/DCIM/new.mp4", 90_000, 3_000, true)
        addVideo("/sdcard/DCIM/unknown.mp4", null, 500, true)

        val (activity, list) = openList()
        // The progress dialog shown during loading is closed once the list is in.
        assertFalse((ShadowDialog.getLatestDialog() as ProgressDialog).isShowing)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Expected order is newest first by date taken, and broken.mp4 is left out. 90 000 ms
        // shows as "01:30 " and 65 000 ms as "01:05 ", while the null duration gives an empty
        // duration text.
        assertEquals(listOf("new.mp4 01:30 ", "old.mp4 01:05 ", "unknown.mp4 "),
            rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() + " " + it.findViewById<TextView>(R.id.tvDuration).text })

        rows[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        assertEquals("/sdcard/DCIM/new.mp4", intent.getStringExtra("video_name"))
    }

    @Test
    fun leavingWhileVideosLoadClosesTheDialog() {
        val tasks = ArrayList<Runnable>()
        // Tasks are held back here, so the activity can be destroyed while loading is still
        // pending.
        ShadowPausedAsyncTask.overrideExecutor { tasks.add(it) }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        screen.pause().stop().destroy()
        // Destroying the activity must close the dialog even though loading has not finished. The
        // held tasks then run after destroy, and the test passes only if they complete without
        // throwing.
        assertFalse(dialog.isShowing)
        tasks.forEach(Runnable::run)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noMediaProviderGivesEmptyList() {
        // Without a registered provider, the list ends up empty rather than failing.
        assertEquals(0, openList().second.adapter!!.itemCount)
    }

    @Test
    fun durationKeepsMinutesPastAnHourAndNameWithoutSlashStaysWhole() {
        // 3 725 000 ms is 62 minutes 5 seconds: minutes are not folded into hours, and the
        // formatter adds a trailing space.
        assertEquals("62:05 ", TimeFormatter.INSTANCE.formatDuration(3_725_000))
        // A path with no slash is returned whole as the file name.
        assertEquals("clip.mp4", PathUtils.INSTANCE.getFileName("clip.mp4"))
    }

    @Test
    fun playerPlaysTheNamedFile() {
        val intent = Intent(app, VideoActivity::class.java).putExtra("video_name", "/sdcard/DCIM/new.mp4")
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val video = shadowOf(player.findViewById<android.widget.VideoView>(R.id.videoView))
        assertEquals("/sdcard/DCIM/new.mp4", video.videoPath)
        // The state must be START, so the player has been started and not only given the path.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
