package com.mycompany.testjs

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.privora.android.mobilebutton
import com.privora.android.mobilehtmlviewer
import com.privora.android.mobilenavigationtoolbar

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: does what a device does at launch. Robolectric creates the app class from the
 * manifest; this takes the manifest's launcher activity, launches it and prints what it shows.
 * Named so that the plain test run skips it; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest must have a launcher activity, or this fails.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() goes through create, start, post-create and resume, so deferred work has run and
        // Opening has been raised.
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        println("Application: ${app.javaClass.name}")
        println("Screen: ${screen.name}")
        // The decor view holds the toolbars as well as the content.
        describe(activity.window.decorView)
    }

    private fun describe(view: View) {
        when (view) {
            is mobilenavigationtoolbar -> println("Title: ${view.title}, navigation bar " +
                if (view.visibility == View.VISIBLE) "shown" else "hidden")
            is mobilebutton -> println("Button: ${view.text}")
            is mobilehtmlviewer -> println("Page: ${shadowOf(view).lastLoadDataWithBaseURL?.data}")
        }
        // Depth first, in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i))
    }
}
