/*
 * Shows a splash screen with a banner loaded through AdManager and preloads an interstitial ad,
 * then lets the user move on to MainActivity only when five runtime permissions are granted.
 * goToNextView calls checkPermissions, which requests any missing permissions and returns false,
 * so after granting them the user must call goToNextView again. onRequestPermissionsResult merges
 * the answers into a map in which permissions not asked about count as granted. On any denial it
 * either asks again, when a rationale is due, or offers a dialog that opens the app's settings
 * page.
 */
package com.obdator.video.player

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obdator.video.player.ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class SplashActivity: AppCompatActivity() {

    /**
     * Ties requestPermissions to onRequestPermissionsResult; any value works as long as both use
     * this field.
     */
    private val permissionRequestCode = 1
    /**
     * Created when the activity object is constructed; it gets its ad unit and request in
     * onCreate.
     */
    private val interstitialAd = InterstitialAd(this)


    /**
     * The view parameter is unused. MainActivity starts first, and then the interstitial, if
     * loaded, shows on top of it.
     */
    fun goToNextView(view: View) {
        if (checkPermissions()) {
            startActivity(Intent(this, MainActivity::class.java))
            if (interstitialAd.isLoaded()) {
                interstitialAd.show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        // Loads the banner into the window's decor view through AdManager.
        AdManager(this).loadAd(window.decorView)
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id))
        interstitialAd.loadAd(AdRequest.Builder().build())
    }


    /**
     * Returns true only when all five permissions are granted. Otherwise it asks only for the
     * missing ones and returns false at once, because the answer arrives later in
     * onRequestPermissionsResult. For example, if only write storage is missing, the request holds
     * just that one permission.
     */
    private fun checkPermissions(): Boolean {
        val phoneStatePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
        val sdCardRead = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val sdCardWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val locationPermissionFine = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locationPermissionCoarse = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        val listPermissionsNeeded = ArrayList<String>()

        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE)
        }
        if (sdCardRead != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        if (sdCardWrite != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (locationPermissionFine != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION)

        if (locationPermissionCoarse != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)

        return if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), permissionRequestCode)
            false
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if (requestCode == permissionRequestCode) {
            val perms = HashMap<String, Int>()

            // Defaults every permission to granted, because a request holds only the ones that
            // were missing. Example: if only fine location was asked for and denied, four entries
            // stay granted, that one becomes denied, and the else branch runs.
            perms[android.Manifest.permission.READ_PHONE_STATE] = PackageManager.PERMISSION_GRANTED
            perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            perms[android.Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
            perms[android.Manifest.permission.ACCESS_COARSE_LOCATION] = PackageManager.PERMISSION_GRANTED
            // An empty result array leaves everything unchanged and takes no action.
            if (grantResults.isNotEmpty()) {
                // Pairs each permission with the grant result at the same index, so the two arrays
                // must have matching lengths.
                for (i in permissions.indices) {
                    perms[permissions[i]] = grantResults[i]
                }
                // Success only logs here; nothing starts MainActivity, so the user has to trigger
                // goToNextView again.
                if (perms[android.Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                        && perms[android.Manifest.permission.ACCESS_COARSE_LOCATION] == PackageManager.PERMISSION_GRANTED) {

                    Log.e("TAG", "sms & location services permission granted")

                } else {
                    Log.e("TAG", "Some permissions are not granted ask again ")

                    // When a rationale is due for any of the five, checkPermissions requests the
                    // missing ones again at once; its return value is ignored here.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {


                        checkPermissions()


                    } else {
                        //permission is denied (and never ask again is  checked)
                        showPermissionDeniedDialog("You need to give some mandatory permissions to continue. Do you want to go to app settings?")

                    }
                }
            }
        }
    }

    /**
     * Yes opens this package's settings page, Cancel finishes the splash activity, and dismissing
     * the dialog in any other way leaves the splash on screen.
     */
    private fun showPermissionDeniedDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.yes, DialogInterface.OnClickListener { dialog, id ->
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
            startActivity(i)
        })
        builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, id ->
            finish()
        })
        builder.show()

    }

}
