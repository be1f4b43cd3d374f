package com.obdator.video.player.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obdator.video.player.R

/**
 * The store pages open by their web address, so a device without the store app opens them in its
 * browser. The publisher and the group link are settings in strings.xml.
 */
object MenuActions {

    /**
     * None of these intents sets FLAG_ACTIVITY_NEW_TASK, so context must be an activity.
     */
    fun rateApp(context: Context) {
        // The package name is appended as is, so store_app_url must end where the app id goes.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_app_url) + context.packageName)))
    }

    fun showOtherApps(context: Context) {
        // Encoded so that spaces or symbols in the name stay inside the query value.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_publisher_url) + Uri.encode(context.getString(R.string.publisher_name)))))
    }

    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text) + " " + context.getString(R.string.store_app_url) + context.packageName)
        // A chooser asks every time instead of using a remembered default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)))
    }

    fun openGroupLink(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.group_link))))
    }
}
