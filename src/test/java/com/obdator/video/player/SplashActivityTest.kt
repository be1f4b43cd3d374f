/*
 * Tests SplashActivity as the launcher screen: its start button and banner, the permission request
 * made on tap, and how onRequestPermissionsResult handles grants, empty results, denial with
 * rationale and permanent denial. launch() first asserts that the manifest's launch intent names
 * SplashActivity. tapStart and dialogButton idle the main looper after each click, so posted work
 * runs before the checks.
 */
package com.obdator.video.player

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import com.obdator.video.player.app.VideoApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The five permissions the activity asks for, in the order a full request is expected to list
     * them.
     */
    private val all = arrayOf(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun tapStart(splash: SplashActivity) {
        splash.findViewById<Button>(R.id.start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherOpensSplashWithButtonAndBanner() {
        assertTrue(app is VideoApplication)
        val splash = launch()
        assertEquals("Start", splash.findViewById<Button>(R.id.start).text)
        // AdView sets its text to "Ad" in loadAd, so this text shows that the banner was asked to
        // load.
        assertEquals("Ad", splash.findViewById<AdView>(R.id.adView).text)
    }

    @Test
    fun tapRequestsOnlyMissingPermissionsAndOpensMainWhenAllHeld() {
        // With two of the five already granted, the request must hold only the other three, in the
        // order of all.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_FINE_LOCATION)
        val splash = launch()
        tapStart(splash)
        val request = shadowOf(splash).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION), request.requestedPermissions)
        // The permission request is itself started as an activity; after it, no further intent
        // exists, so MainActivity was not opened while permissions were missing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).nextStartedActivity.action)
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(app).grantPermissions(*all)
        // Once all five are held, a tap goes straight to MainActivity.
        tapStart(splash)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun grantedOrEmptyResultAsksNothing() {
        val splash = launch()
        // With request code 1 and every result granted, exactly one line is logged under tag
        // "TAG".
        splash.onRequestPermissionsResult(1, all, IntArray(all.size) { PERMISSION_GRANTED })
        assertEquals("sms & location services permission granted", ShadowLog.getLogsForTag("TAG").single().msg)
        // Empty arrays, as when a request is cancelled, must lead to no new request and no dialog.
        splash.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun denialWithRationaleAsksAgain() {
        // With rationale allowed for READ_PHONE_STATE, a denial makes the activity request all
        // five again instead of showing a dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true)
        val splash = launch()
        splash.onRequestPermissionsResult(1, arrayOf(READ_PHONE_STATE), intArrayOf(PERMISSION_DENIED))
        assertArrayEquals(all, shadowOf(splash).lastRequestedPermission.requestedPermissions)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun permanentDenialOffersSettingsOrFinishes() {
        val splash = launch()
        // Without rationale, a denial shows a dialog whose positive button opens this package's
        // app details settings.
        splash.onRequestPermissionsResult(1, arrayOf(READ_PHONE_STATE), intArrayOf(PERMISSION_DENIED))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(splash).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.obdator.video.player", settings.dataString)

        splash.onRequestPermissionsResult(1, arrayOf(READ_PHONE_STATE), intArrayOf(PERMISSION_DENIED))
        // The negative button of the same dialog finishes the splash screen.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
    }
}
