/*
 * Runs the app's main screen: a drawer menu whose entries, read from a string array resource,
 * either swap the fragment shown in the container or launch a menu action, and every handled entry
 * then tries to show a preloaded interstitial ad. onCreate sets things up in a fixed order:
 * layout, then the DrawerViews lookups, then toolbar, menu and drawer toggle, then the first
 * fragment and selection. menuTitles and the adapter share positions, so a click position indexes
 * both the title list and the adapter's selection. Pressing back asks for confirmation and then
 * sends the user to the home screen instead of finishing.
 */
package com.obdator.video.player

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.obdator.video.player.adapter.OptionAdapter
import com.obdator.video.player.fragment.AboutFragment
import com.obdator.video.player.fragment.VideoListFragment
import com.obdator.video.player.util.MenuActions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView

class MainActivity : AppCompatActivity(), DuoMenuView.OnMenuClickListener {

    private var menuTitles = arrayListOf<String>()
    private lateinit var menuAdapter: OptionAdapter

    private lateinit var views: DrawerViews
    private lateinit var interstitialAd: InterstitialAd

    /**
     * The lookups run in the initializer, so this must be created after setContentView; earlier,
     * findViewById finds nothing and the non-null properties fail to initialize.
     */
    private inner class DrawerViews {
        val drawerLayout: DuoDrawerLayout = findViewById(R.id.drawer)
        /**
         * Throws ClassCastException if the drawer's menu view is not a DuoMenuView.
         */
        val menuView: DuoMenuView = drawerLayout.menuView as DuoMenuView
        val toolbar: Toolbar = findViewById(R.id.toolbar)
    }

    private fun showExitDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.alert_title)
        alertDialog.setMessage(R.string.alert_message)
        // Confirming launches the home screen; the activity is not finished and stays in its task.
        alertDialog.setPositiveButton(R.string.yes, DialogInterface.OnClickListener { _, _ ->
            goToHomeScreen()
        })
        // A null listener makes No simply dismiss the dialog.
        alertDialog.setNegativeButton(R.string.no, null)
        alertDialog.show()
    }

    private fun goToHomeScreen() {
        // A MAIN intent with the HOME category opens the launcher, which puts this task in the
        // background.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Every caller here passes false, so the back stack never grows; back presses go to
     * onBackPressed and never pop fragments.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    private fun setupDrawerToggle() {
        val drawerToggle = ActionBarDrawerToggle(this, views.drawerLayout, views.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        views.drawerLayout.setDrawerListener(drawerToggle)
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        drawerToggle.syncState()
    }

    private fun setupMenu() {
        // The adapter gets the menuTitles list, so onCreate must fill that list before this runs.
        menuAdapter = OptionAdapter(menuTitles)
        views.menuView.setOnMenuClickListener(this)
        views.menuView.setAdapter(menuAdapter)
    }

    private fun setupToolbar() {
        setSupportActionBar(views.toolbar)
    }

    private fun showAdIfReady() {
        // If loading has not finished yet, nothing is shown and the click goes on as normal.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show()
        }
    }

    override fun onOptionClicked(position: Int, objectClicked: Any) {
        // Positions 0 and 1 swap fragments, and 2 to 5 call MenuActions; any other position skips
        // this block but is still used to index menuTitles below.
        when (position) {
            0 -> {
                val videosFragment = VideoListFragment()
                replaceFragment(videosFragment, false)
                showAdIfReady()
            }
            1 -> {
                val aboutFragment = AboutFragment()
                replaceFragment(aboutFragment, false)
                showAdIfReady()
            }
            2 -> {
                MenuActions.rateApp(this)
                showAdIfReady()
            }
            3 -> {
                MenuActions.showOtherApps(this)
                showAdIfReady()
            }
            4 -> {
                MenuActions.shareApp(this)
                showAdIfReady()
            }
            5 -> {
                MenuActions.openGroupLink(this)
                showAdIfReady()
            }
        }

        // Throws IndexOutOfBoundsException for a position at or past the number of titles, for
        // example 6 when the resource has six entries.
        title = menuTitles[position]
        menuAdapter.selectOption(position, true)
        views.drawerLayout.closeDrawer()
    }

    /**
     * Leaves straight for the home screen without the confirmation that back shows.
     */
    override fun onFooterClicked() {
        goToHomeScreen()
        views.drawerLayout.closeDrawer()
    }

    override fun onHeaderClicked() {
        views.drawerLayout.closeDrawer()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_duo)

        // Copies the resource array into an ArrayList; this has to come before setupMenu, which
        // hands this instance to the adapter.
        menuTitles = resources.getStringArray(R.array.menuOptions).toCollection(arrayListOf())

        views = DrawerViews()

        setupToolbar()
        setupMenu()
        setupDrawerToggle()

        // Sets up the same state as clicking position 0, but shows no ad and leaves the drawer
        // alone.
        replaceFragment(VideoListFragment(), false)
        menuAdapter.selectOption(0, true)
        title = menuTitles[0]

        // The ad starts loading only after the UI is built, so early clicks may find it not yet
        // loaded.
        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id))
        interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
