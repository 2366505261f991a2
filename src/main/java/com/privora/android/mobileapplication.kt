/*
 * Keeps the application object and the activity in front in companion fields, so that static
 * helpers such as appInstance and currentActivity can reach them without a Context. onCreate must
 * run before either is read, because both throw while their field is null. Lifecycle callbacks
 * make an activity current when it is created or resumed, and clear it when that same activity is
 * destroyed. The version getters default to zero or empty text and can be overridden.
 * CopyResourceOnNewVersion extracts the packaged assets into the files folder when the saved
 * version is older, then stores the current version.
 */
package com.privora.android

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle

import java.io.File
import java.util.zip.ZipFile

/** The application: it keeps track of the screen in front and of the app's version. */
open class mobileapplication : Application() {

    /**
     * Override to report the app's version; the base class reports 0.
     */
    open val majorversion: xojonumber
        get() = xojonumber(0, _integertype)

    open val minorversion: xojonumber
        get() = xojonumber(0, _integertype)

    open val bugversion: xojonumber
        get() = xojonumber(0, _integertype)

    open val nonreleaseversion: xojonumber
        get() = xojonumber(0, _integertype)

    open val version: xojostring
        get() = xojostring("")

    override fun onCreate() {
        super.onCreate()
        // Stored in the companion so that appInstance can reach the app from anywhere.
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Recorded at creation, so currentActivity already returns this activity while it
                // sets itself up.
                current = activity
            }
            override fun onActivityResumed(activity: Activity) {
                // Resuming makes an activity current again after one above it closes.
                current = activity
            }
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is still current; if another one
                // resumed since, that one stays current.
                if (current === activity) current = null
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * On a newer version than the one saved, copies the assets bundled in the app's package into
     * its files folder and saves the current version.
     */
    fun CopyResourceOnNewVersion(saved: Int, current: Int) {
        // An equal or newer saved version does nothing, so the assets are copied once per version
        // change.
        if (saved >= current) return
        // The installed package is a zip file, and its assets/ entries are read directly from it.
        ZipFile(applicationInfo.sourceDir).use { apk ->
            for (entry in apk.entries()) {
                if (entry.isDirectory || !entry.name.startsWith("assets/")) continue
                // The assets/ prefix is dropped, so assets/img/a.png lands at img/a.png under
                // filesDir, replacing any existing file.
                val target = File(filesDir, entry.name.removePrefix("assets/"))
                // Creates the subfolders that nested assets need.
                target.parentFile!!.mkdirs()
                apk.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }
        // Stored under the key VERSION in a preferences file named after the package; apply writes
        // it in the background.
        getSharedPreferences("$packageName.VERSION", MODE_PRIVATE).edit().putInt("VERSION", current).apply()
    }

    companion object {
        private var instance: mobileapplication? = null
        private var current: Activity? = null
        private var isdebugbuild = false

        /**
         * Throws a NullPointerException until onCreate has stored the instance.
         */
        fun appInstance(): mobileapplication = instance!!

        /** The screen in front. */
        fun currentActivity(): Activity = current!!

        fun set_IsDebugBuild(value: Boolean) {
            isdebugbuild = value
        }

        /**
         * Density comes from the system resources: 1.0 at 160 dpi, so multiplying by it converts
         * dp to pixels.
         */
        fun _DisplayDensity(): Float = Resources.getSystem().displayMetrics.density

        /**
         * scaledDensity is deprecated, but it still reports the density scaled by the user's font
         * size setting.
         */
        @Suppress("DEPRECATION")
        fun _DisplayScaledDensity(): Float = Resources.getSystem().displayMetrics.scaledDensity
    }
}
