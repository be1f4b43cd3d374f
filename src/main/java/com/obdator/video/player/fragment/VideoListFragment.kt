/*
 * Lists the device's videos from MediaStore, loading them off the main thread behind a spinner,
 * and opens a player screen when one is tapped. onViewCreated finds the RecyclerView, starts the
 * inner task, then loads a banner and an interstitial ad. The task queries videos newest first and
 * makes a micro thumbnail for each. Back on the main thread it builds the adapter and registers
 * itself as the click listener. onDestroyView cancels a running task and closes its dialog.
 */
package com.obdator.video.player.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ProgressDialog
import android.content.Intent
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdator.video.player.R
import com.obdator.video.player.VideoActivity
import com.obdator.video.player.adapter.VideoAdapter
import com.obdator.video.player.ads.AdManager
import com.obdator.video.player.listener.OnItemClickListener
import com.obdator.video.player.model.VideoItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class VideoListFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var adapter: VideoAdapter? = null
    /**
     * Created in onViewCreated and read on every tap to decide whether to show the ad.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroyView can cancel the load and reach its progress dialog.
     */
    private var loadVideosTask: LoadVideosTask? = null

    @SuppressLint("StaticFieldLeak")
    inner class LoadVideosTask : AsyncTask<String?, String?, ArrayList<VideoItem>?>(), OnItemClickListener<VideoItem> {
        var progressDialog: ProgressDialog? = null
        /**
         * Starts VideoActivity with the item's name as the "video_name" extra.
         */
        override fun onItemClick(view: View, value: VideoItem, position: Int) {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("video_name", value.name)
            startActivity(intent)
            // The interstitial is shown only once loaded, after the player is started.
            if (interstitialAd?.isLoaded()!!) {
                interstitialAd?.show()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(context)
            progressDialog?.setMessage("Loading \nPlease wait..!!")
            progressDialog?.isIndeterminate = false
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // The dialog cannot be dismissed by the user and is only closed in onPostExecute once
            // loading finishes, or in onDestroyView when the screen goes first.
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }

        override fun doInBackground(vararg params: String?): ArrayList<VideoItem>? {
            // Indexes into subData; the cursor's columns follow the projection order.
            val MEDIA_DATA_FILE_INDEX = 1
            val MEDIA_DATA_DISPLAY_NAME_INDEX = 2

            val subData = arrayOf(
                MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DATE_TAKEN
            )

            // Sorted by DATE_TAKEN descending, so the newest videos come first.
            val cursor = activity?.contentResolver?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, subData, null, null,
                MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
            val listAllVideos = ArrayList<VideoItem>()
            // A null cursor (or a fragment already detached) yields an empty list, not null, so the
            // adapter is still built with zero rows.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndex(subData[MEDIA_DATA_FILE_INDEX]))
                    // Thumbnails are made one per row on this background thread, so load time
                    // grows with the number of videos.
                    val thumbnail = ThumbnailUtils.createVideoThumbnail(
                        path, MediaStore.Video.Thumbnails.MICRO_KIND
                    )
                    // Videos for which no thumbnail could be created are skipped
                    if (thumbnail != null) {
                        val videoItem = VideoItem(
                            cursor.getString(MEDIA_DATA_DISPLAY_NAME_INDEX),
                            cursor.getString(5) ?: "",
                            thumbnail
                        )
                        listAllVideos.add(videoItem)
                    }
                }
                // Closed after every row has been read, including when no thumbnail was made.
                cursor.close()
            }
            return listAllVideos
        }

        override fun onPostExecute(videos: ArrayList<VideoItem>?) {
            super.onPostExecute(videos)
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            // doInBackground always returns a list, so the non-null assertion holds when the task
            // runs to completion.
            adapter = VideoAdapter(videos!!)
            recyclerView?.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
            recyclerView?.addItemDecoration(
                DividerItemDecoration(
                    activity, DividerItemDecoration.VERTICAL
                )
            )
            recyclerView?.setNestedScrollingEnabled(false)
            // The task itself receives item clicks, which leads to onItemClick above.
            adapter?.setOnItemClickListener(this)
            recyclerView?.setAdapter(adapter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        // A load still running is stopped, and its dialog closed while the window is still there.
        loadVideosTask?.cancel(true)
        loadVideosTask?.progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerVideo)
        // A new task starts each time the view is created, so the list is reloaded on every return
        // to this screen.
        loadVideosTask = LoadVideosTask()
        loadVideosTask?.execute()

        // AdManager is given the inflated root view to load its banner into.
        AdManager(requireContext()).loadAd(view)
        interstitialAd = InterstitialAd(requireContext())
        interstitialAd?.setAdUnitId(getString(R.string.admob_interstitial_id))
        interstitialAd?.loadAd(AdRequest.Builder().build())
    }
}
