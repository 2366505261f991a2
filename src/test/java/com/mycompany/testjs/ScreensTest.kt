/*
 * Robolectric tests that launch screen1, use its buttons and HTML viewer, and check which screens
 * start and what they show. A started screen is taken from the shadow application's queue of
 * started intents, then built from that intent as the system would build it. Page-to-app calls go
 * by reflection through the bridge object the viewer registered as xojo. Screen companions keep
 * their settings between tests, so titles are reset after each test, and tests that change other
 * companion state restore it in finally blocks.
 */
package com.mycompany.testjs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View

import com.privora.android.mobilebutton
import com.privora.android.mobilehtmlviewer
import com.privora.android.mobilenavigationtoolbar
import com.privora.android.xojostring

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetCompanions() {
        // Titles set on the companions would otherwise carry over into the next test's screens.
        screen1.title_2 = xojostring("")
        screen2.title_2 = xojostring("")
    }

    /**
     * setup runs create, start, post-create and resume, so deferred work and Opening are done
     * before the test looks.
     */
    private fun launch(): screen1 = Robolectric.buildActivity(screen1::class.java).setup().get()

    /** The screen that was last started, created as the system would. */
    private fun <T : Activity> started(cls: Class<T>): Pair<Intent, T> {
        // Takes the next intent queued by startActivity off the queue; the queue holds null when
        // nothing was started.
        val intent = shadowOf(app).nextStartedActivity
        // Fails unless the intent targets the expected screen class.
        assertEquals(cls.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.button(id: Int) = findViewById<mobilebutton>(id)!!
    private fun Activity.viewer() = findViewById<mobilehtmlviewer>(R.id.htmlviewer1)!!
    private fun Activity.navigation() = findViewById<mobilenavigationtoolbar>(R.id.Navtoolbar)!!

    private fun jsRequest(viewer: mobilehtmlviewer, method: String): Any? {
        // The object the viewer registered under the name xojo.
        val bridge = shadowOf(viewer).getJavascriptInterface("xojo")
        // Called by reflection, as a page would call it, by method name with p1 as the parameter.
        return bridge.javaClass.getMethod("execute", String::class.java, String::class.java).invoke(bridge, method, "p1")
    }

    @Test
    fun launchShowsScreen1WithItsPage() {
        val screen = launch()
        // The launch has saved version 1 in the preferences file that CopyResourceOnNewVersion
        // writes.
        assertEquals(1, app.getSharedPreferences("com.mycompany.testjs.VERSION", Context.MODE_PRIVATE).getInt("VERSION", 0))
        assertEquals("Untitled", screen.navigation().title)
        assertEquals(View.VISIBLE, screen.navigation().visibility)
        assertEquals("setColor", screen.button(R.id.button1).text.toString())
        assertEquals("show Screen 2", screen.button(R.id.button2).text.toString())
        assertEquals(-1, screen.button(R.id.button1).currentTextColor)
        val page = shadowOf(screen.viewer()).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("<div id='idHello' style='background-color:yellow;'>Hello</div>"))
        assertTrue(page.contains("Open Screen2"))
    }

    @Test
    fun setColorRunsTheScriptAndItsResultOpensScreen2() {
        val viewer = launch().apply { button(R.id.button1).performClick() }.viewer()
        // The click only evaluates the script, so nothing starts until its callback delivers a
        // value.
        assertEquals("setColorHello();", shadowOf(viewer).lastEvaluatedJavascript)
        assertNull(shadowOf(app).nextStartedActivity)
        // Delivers a quoted JSON string, as evaluateJavascript does, which leads the screen to
        // open screen2.
        shadowOf(viewer).lastEvaluatedJavascriptCallback.onReceiveValue("\"red ok\"")
        started(screen2::class.java)
    }

    @Test
    fun javascriptResultArrivesAsText() {
        val viewer = launch().viewer()
        var result: xojostring? = null
        viewer.hook_javascriptresult { _, value -> result = value }
        viewer.executejavascript(xojostring("setColorHello();"))
        // A JSON string loses its quotes, and on the next call a number comes through as its
        // digits.
        shadowOf(viewer).lastEvaluatedJavascriptCallback.onReceiveValue("\"red ok\"")
        assertEquals(xojostring("red ok"), result)
        shadowOf(viewer).lastEvaluatedJavascriptCallback.onReceiveValue("12")
        assertEquals(xojostring("12"), result)
    }

    @Test
    fun showScreen2OpensIt() {
        launch().button(R.id.button2).performClick()
        started(screen2::class.java)
    }

    @Test
    fun pageRequestOpenScreen2ChangesTheCaption() {
        val screen = launch()
        // An unknown method leaves the caption alone, and the bridge answers with empty text.
        assertEquals("", jsRequest(screen.viewer(), "somethingElse"))
        assertEquals("setColor", screen.button(R.id.button1).text.toString())
        assertEquals("", jsRequest(screen.viewer(), "openScreen2"))
        assertEquals("jsRequest ok", screen.button(R.id.button1).text.toString())
    }

    @Test
    fun pageRequestOffTheUiThreadRunsOnIt() {
        val screen = launch()
        var handlerLooper: Looper? = null
        // Replaces the screen's handler with one that records which looper runs it and returns the
        // method followed by the parameter.
        screen.viewer().hook_javascriptrequest { _, method, parameters ->
            handlerLooper = Looper.myLooper()
            method + parameters!![0].variantvalue as xojostring
        }
        var answer: Any? = null
        // Calls the bridge from a plain thread, as a WebView does, so execute must post its work
        // to the main looper.
        val page = Thread { answer = jsRequest(screen.viewer(), "m:") }.apply { start() }
        val deadline = System.currentTimeMillis() + 5000
        // The posted task runs only when the main looper is idled, so the loop idles it until the
        // thread ends or five seconds pass.
        while (page.isAlive && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // The method m: followed by the parameter p1.
        assertEquals("m:p1", answer)
        assertEquals(Looper.getMainLooper(), handlerLooper)
    }

    @Test
    fun screen2HasItsTitleAndCloses() {
        launch().button(R.id.button2).performClick()
        val screen = started(screen2::class.java).second
        assertEquals("Screen 2", screen.navigation().title)
        assertEquals(View.VISIBLE, screen.navigation().visibility)
        assertEquals("close", screen.button(R.id.button1).text.toString())
        screen.button(R.id.button1).performClick()
        // close calls finish, which sets isFinishing.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTitleSetBeforeOpeningIsShown() {
        // Set on the companion before launch, so the new screen picks it up when it is created.
        screen1.title_2 = xojostring("First")
        assertEquals("First", launch().navigation().title)
        screen2.title_2 = xojostring("Second")
        screen2.show()
        assertEquals("Second", started(screen2::class.java).second.navigation().title)
    }

    @Test
    fun showModalOpensADialogSizedToTheDisplay() {
        launch()
        screen2.showmodal()
        val screen = started(screen2::class.java).second
        // A modal screen gets a floating window, sized to nine tenths of the display width and
        // height as _ResizeModal sets it.
        assertTrue(screen.window.isFloating)
        val metrics = screen.resources.displayMetrics
        assertEquals(metrics.widthPixels * 9 / 10, screen.window.attributes.width)
        assertEquals(metrics.heightPixels * 9 / 10, screen.window.attributes.height)
        screen2.show(true)
        val (intent, current) = started(screen2::class.java)
        // show(true) starts a new task and clears the old one, so screen2 becomes the only screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertFalse(current.window.isFloating)
    }

    @Test
    fun navigationBarHiddenWhenSetBeforeOpening() {
        launch()
        try {
            // Set before show, so the new screen reads it; the finally block restores the value
            // for later tests.
            screen2.setHasnavigationbar(false)
            screen2.show()
            assertEquals(View.GONE, started(screen2::class.java).second.navigation().visibility)
        } finally {
            screen2.setHasnavigationbar(true)
        }
    }

    @Test
    fun deferredWorkRunsOnceBeforeOpening() {
        val calls = mutableListOf<String>()
        // The constructor records whether the page had already loaded when it ran.
        screen1._deferredconstructor = { calls.add("constructor, page loaded: " + (shadowOf(screen1._htmlviewer1).lastLoadDataWithBaseURL != null)) }
        screen1._deferredmethodlist.add { calls.add("method") }
        try {
            launch()
            launch()
        } finally {
            screen1._deferredconstructor = null
        }
        // Across two launches the constructor runs twice, each time before the page loads. The
        // queued method runs once, because onPostCreate clears the list after copying it.
        assertEquals(listOf("constructor, page loaded: false", "method", "constructor, page loaded: false"), calls)
    }
}
