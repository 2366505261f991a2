/*
 * Widget classes for screens: toolbars with no behaviour of their own, a message box that only
 * holds its text and button list, and an HTML viewer. The viewer enables JavaScript and exposes an
 * object named xojo to its pages. The page's execute call is answered by the javascriptrequest
 * handler on the main thread. Title changes, executejavascript results and the screen's Opening
 * event reach the matching handlers. Each handler is optional, and each hook replaces the one set
 * before.
 */
package com.privora.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import java.util.concurrent.FutureTask

import org.json.JSONTokener

open class mobiletoolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs)

open class mobilenavigationtoolbar(context: Context, attrs: AttributeSet?) : mobiletoolbar(context, attrs)

open class mobilebottomtoolbar(context: Context, attrs: AttributeSet?) : mobiletoolbar(context, attrs)

/** A message box: its message, title and buttons. */
open class mobilemessagebox : _ScreenEvents {
    private var name = xojostring("")
    /**
     * buttons() returns this same list, so callers add to it directly.
     */
    private val buttons = xojoarray<xojostring>()
    var message = xojostring("")
    var title = xojostring("")

    fun _setName(value: xojostring) {
        name = value
    }

    fun buttons(): xojoarray<xojostring> = buttons
}

/** A web page viewer whose pages call back through a JavaScript object named `xojo`. */
open class mobilehtmlviewer(context: Context, attrs: AttributeSet?) : WebView(context, attrs), _ScreenEvents {
    private var name = xojostring("")
    private var opening: ((Any) -> Unit)? = null
    private var javascriptresult: ((Any, xojostring) -> Unit)? = null
    private var javascriptrequest: ((Any, xojostring, xojoarray<xojovariant>?) -> xojostring)? = null
    private var titlechanged: ((Any, xojostring) -> Unit)? = null
    var lockleft = false
    var locktop = false
    var lockright = false
    var lockbottom = false

    init {
        settings.javaScriptEnabled = true
        // Registered at construction, so the object is present on the first page loaded.
        addJavascriptInterface(javascriptbridge(), "xojo")
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                // Passes each page title to the handler, if one is set.
                titlechanged?.invoke(this@mobilehtmlviewer, xojostring(title))
            }
        }
    }

    /** What the page calls as `xojo.execute(method, param)`. */
    inner class javascriptbridge {
        /** Called off the UI thread on a device: the handler runs on the UI thread and its value goes back to the page. */
        @JavascriptInterface
        fun execute(method: String, param: String?): String {
            // FutureTask lets the calling thread wait for the handler's answer while the handler
            // itself runs on the main thread.
            val request = FutureTask {
                val parameters = xojoarray<xojovariant>()
                // The page's parameter arrives as the only element, and a null param becomes a
                // variant holding null.
                parameters.add(xojovariant(param?.let { xojostring(it) }))
                // With no handler, or a null answer, the page receives empty text.
                javascriptrequest?.invoke(this@mobilehtmlviewer, xojostring(method), parameters)?.toString() ?: ""
            }
            // On the main thread, posting the task and then waiting for it would block forever, so
            // the task runs in place.
            if (Looper.myLooper() == Looper.getMainLooper()) request.run() else Handler(Looper.getMainLooper()).post(request)
            // Blocks until the handler finishes; an exception thrown by the handler comes back
            // here wrapped in ExecutionException.
            return request.get()
        }
    }

    fun _setName(value: xojostring) {
        name = value
    }

    fun hook_opening(handler: (Any) -> Unit) {
        opening = handler
    }

    fun hook_javascriptresult(handler: (Any, xojostring) -> Unit) {
        javascriptresult = handler
    }

    fun hook_javascriptrequest(handler: (Any, xojostring, xojoarray<xojovariant>?) -> xojostring) {
        javascriptrequest = handler
    }

    fun hook_titlechanged(handler: (Any, xojostring) -> Unit) {
        titlechanged = handler
    }

    override fun _RaiseOpening() {
        opening?.invoke(this)
    }

    fun loadpage(html: xojostring) {
        // Loads with no base URL and treats the HTML text as UTF-8.
        loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null)
    }

    /** Runs the script; its value reaches JavaScriptResult as text. */
    fun executejavascript(js: xojostring) {
        // The script's value arrives as JSON. A string comes quoted, such as "red ok", and
        // JSONTokener strips the quotes to give red ok, while 12 stays 12.
        evaluateJavascript(js.toString()) { value ->
            javascriptresult?.invoke(this, xojostring(JSONTokener(value).nextValue().toString()))
        }
    }
}
