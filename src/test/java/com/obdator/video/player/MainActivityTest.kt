/*
 * Drives MainActivity under Robolectric through its drawer menu, toolbar toggle, menu actions,
 * interstitial ad and back dialog. launch() runs AsyncTask work inline, builds the activity and
 * finds the drawer and its DuoMenuView. choose() opens the drawer, steps it with idle(), clicks
 * one option row and steps again, so the drawer has settled before any assertion. Option n is menu
 * child n + 1, because child 0 is the header.
 */
package com.obdator.video.player

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.InterstitialAd
import com.obdator.video.player.adapter.OptionAdapter
import com.obdator.video.player.fragment.AboutFragment
import com.obdator.video.player.fragment.VideoListFragment
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity
    private lateinit var drawer: DuoDrawerLayout
    private lateinit var menu: DuoMenuView

    @Before
    fun launch() {
        // Any AsyncTask the activity starts runs at once on the calling thread, so its results are
        // in place when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        drawer = activity.findViewById(R.id.drawer)
        menu = drawer.menuView as DuoMenuView
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private fun idle() = repeat(60) {
        // Sixty 16 ms steps advance the main looper by 960 ms in all, and the tests rely on that
        // being enough for an open or close slide to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    private fun title() = activity.findViewById<Toolbar>(R.id.toolbar).title.toString()

    /** Header, the six options, footer. */
    private fun menuRow(index: Int) = menu.getChildAt(index)

    private fun choose(option: Int) {
        drawer.openDrawer(GravityCompat.START)
        idle()
        // Row 0 is the header, so option 1 ("About") is clicked as child 2.
        menuRow(option + 1).performClick()
        idle()
    }

    private fun assertOnlySelected(option: Int) {
        // Every option row is checked, not just the chosen one, so a highlight left on another row
        // fails with that row's index in the message.
        for (i in 0 until 6) assertEquals("option $i", i == option, menuRow(i + 1).isSelected)
    }

    @Test
    fun optionSelectionHoldsAfterMenuIsLaidOutAgain() {
        val adapter = OptionAdapter(arrayListOf("Videos", "About"))
        val views = (0 until 2).map { adapter.getView(it, null, menu) }
        // Passing each view back as convertView rebinds it, as a new layout pass would; the
        // selection made next must still reach these same view objects.
        views.forEachIndexed { i, view -> adapter.getView(i, view, menu) }
        adapter.selectOption(1, true)
        assertEquals(listOf(false, true), views.map { it.isSelected })
    }

    @Test
    fun opensOnVideoListAndToolbarIconTogglesDrawer() {
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is VideoListFragment)
        assertEquals("Videos", title())
        assertOnlySelected(0)
        // Eight children: the header "Video Player", the six options, then the footer "Exit to
        // home".
        assertEquals(listOf("Video Player", "Videos", "About", "Rate app", "Other apps", "Share app", "Join our group", "Exit to home"),
            (0 until menu.childCount).map { (menuRow(it) as TextView).text.toString() })

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The navigation icon is the toolbar's only ImageButton; single() fails if there is none
        // or more than one.
        val icon = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }
        icon.performClick()
        idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        icon.performClick()
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun choosingAboutShowsItAndHeaderAndFooterClose() {
        choose(1)
        val about = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(about is AboutFragment)
        // The About fragment's root view is a TextView that shows about_text.
        assertEquals(activity.getString(R.string.about_text), (about!!.view as TextView).text)
        assertEquals("About", title())
        assertOnlySelected(1)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        drawer.openDrawer(GravityCompat.START)
        idle()
        menuRow(0).performClick()
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // A null next activity shows that the header click only closed the drawer.
        assertNull(shadowOf(activity).nextStartedActivity)

        drawer.openDrawer(GravityCompat.START)
        idle()
        // Child 7 is the footer; its click closes the drawer and starts an intent with the home
        // category.
        menuRow(7).performClick()
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun menuActionsStartTheirIntents() {
        choose(2)
        // nextStartedActivity hands out started intents one at a time, so each choose() is
        // followed by reading that choice's intent. Rate app opens store_app_url followed by the
        // package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.obdator.video.player", shadowOf(activity).nextStartedActivity.dataString)
        choose(3)
        assertEquals("https://play.google.com/store/apps/developer?id=Obdator", shadowOf(activity).nextStartedActivity.dataString)
        choose(4)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; its text is share_text, a space, then
        // the store address.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Watch your videos with Video Player: https://play.google.com/store/apps/details?id=com.obdator.video.player",
            share.getStringExtra(Intent.EXTRA_TEXT))
        choose(5)
        val group = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, group.action)
        assertEquals(activity.getString(R.string.group_link), group.dataString)
        // Opening the group link still changes the title and moves the selection to option 5.
        assertEquals("Join our group", title())
        assertOnlySelected(5)
    }

    @Test
    fun menuChoiceShowsLoadedInterstitialOnce() {
        // Reflection reads the private interstitialAd field. Its isLoaded turning from true to
        // false after one menu choice is taken as the sign that the ad was shown.
        val field = MainActivity::class.java.getDeclaredField("interstitialAd")
        field.isAccessible = true
        val ad = field.get(activity) as InterstitialAd
        assertTrue(ad.isLoaded())
        choose(1)
        assertFalse(ad.isLoaded())
    }

    @Test
    fun backAsksBeforeGoingHome() {
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }
}
