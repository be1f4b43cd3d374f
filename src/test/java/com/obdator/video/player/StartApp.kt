/*
 * Launches the activity that the manifest's launch intent names, loading its class by name at run
 * time. It prints the application class, the launcher activity's class and the content view tree.
 * show() walks that tree depth first and indents two spaces per level. Each view is printed with
 * its class name, its resource entry name when it has an id, and its text when it is a TextView.
 */
package com.obdator.video.player

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start under Robolectric, its host here (README: `mvn test -Dtest=StartApp`): starts the
 * activity that the manifest's launcher entry names and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        println("Application: ${app.javaClass.name}")
        println("Launcher activity: ${activityClass.name}")
        println("Screen:")
        show(activity.findViewById(android.R.id.content), 1)
    }

    private fun show(view: View, depth: Int) {
        // Views without an id get no name, since getResourceEntryName needs a real resource id.
        val id = if (view.id == View.NO_ID) "" else " #" + view.resources.getResourceEntryName(view.id)
        val text = if (view is TextView) " \"${view.text}\"" else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), depth + 1)
    }
}
