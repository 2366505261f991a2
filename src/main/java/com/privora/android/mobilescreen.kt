package com.privora.android

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

/** What a screen raises on the objects that it holds: Opening once it is created, Closing when it is destroyed. */
interface _ScreenEvents {
    /**
     * The defaults do nothing, so an object overrides only the events it needs.
     */
    fun _RaiseOpening() {}
    fun _RaiseClosing() {}
}

/**
 * A screen. Each screen's companion is a mobilescreen too, which holds the settings that a caller
 * makes before the screen opens.
 */
abstract class mobilescreen : Activity(), Toolbar.OnMenuItemClickListener {
    private var self: mobilescreen? = null
    private var ownerlayoutid = 0
    private var lastcontainerelevation = 0
    private var navigationtoolbar: mobiletoolbar? = null
    private var toolbar: mobiletoolbar? = null
    private var navigationbarshown = true
    /**
     * Records that a caller chose, so an explicit true can be told from the default.
     */
    private var navigationbarset = false
    /**
     * The list handed in is kept itself, not copied, and onPostCreate empties it.
     */
    private var deferredmethods: MutableList<() -> Unit>? = null
    private var deferredconstructor: (() -> Unit)? = null
    /**
     * Objects are raised in the order they were added.
     */
    private val openingevents = mutableListOf<_ScreenEvents>()
    private val closingevents = mutableListOf<_ScreenEvents>()
    private val allobjects = mutableListOf<xojovariant>()

    /** Text, for the screens' own code: as a member it comes before the invoke casts of their companions. */
    fun invoke(value: String): xojostring = com.privora.android.invoke(value)

    /** An integer, for the screens' own code, as invoke(String). */
    fun invoke(value: Int): xojonumber = com.privora.android.invoke(value)

    abstract fun show(makecurrent: Boolean = false)

    abstract fun showmodal()

    fun close() {
        // Closing is raised later, from onDestroy.
        finish()
    }

    /** The title, shown on the navigation toolbar. */
    var title_2: xojostring = xojostring("")
        set(value) {
            // Until a navigation toolbar is set, only the field changes.
            field = value
            navigationtoolbar?.title = value.toString()
        }

    fun setTitle(value: xojostring) {
        title_2 = value
    }

    val hasnavigationbar: Boolean
        get() = navigationbarshown

    fun setHasnavigationbar(value: Boolean) {
        navigationbarshown = value
        navigationbarset = true
        navigationtoolbar?.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun get_HasNavigationBarSet(): Boolean = navigationbarset

    fun set_Self(value: mobilescreen) {
        self = value
    }

    /**
     * Throws until set_Self has been called.
     */
    fun get_Self(): mobilescreen = self!!

    fun set_OwnerLayoutID(id: Int) {
        ownerlayoutid = id
    }

    fun set_LastContainerElevation(value: Int) {
        lastcontainerelevation = value
    }

    fun setNavigationtoolbar(value: mobiletoolbar) {
        navigationtoolbar = value
    }

    fun setToolbar(value: mobiletoolbar) {
        toolbar = value
    }

    fun get_OpeningEvents(): MutableList<_ScreenEvents> = openingevents

    fun get_ClosingEvents(): MutableList<_ScreenEvents> = closingevents

    fun get_AllObjects(): MutableList<xojovariant> = allobjects

    fun set_InstanceDeferredmethodlist(list: MutableList<() -> Unit>) {
        deferredmethods = list
    }

    fun set_DeferredConstructor(constructor: (() -> Unit)?) {
        deferredconstructor = constructor
    }

    /** Keeps the screen light when the device is in dark mode. */
    fun _UseLightMode() {
        // isForceDarkAllowed exists from API 29; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.decorView.isForceDarkAllowed = false
    }

    /** Sizes the window of a modal screen to the display. */
    fun _ResizeModal() {
        val metrics = resources.displayMetrics
        // Nine tenths of each side, multiplied before dividing: 1080×2400 gives 972×2160.
        window.setLayout(metrics.widthPixels * 9 / 10, metrics.heightPixels * 9 / 10)
    }

    /** Runs the work deferred until the view existed, then raises Opening. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The constructor runs first, then the queued methods, then Opening; the screen tests
        // check this order.
        deferredconstructor?.invoke()
        deferredmethods?.let { methods ->
            val queued = methods.toList()
            methods.clear()
            queued.forEach { it() }
        }
        openingevents.forEach { it._RaiseOpening() }
    }

    override fun onDestroy() {
        // Closing is raised after the platform's own teardown.
        super.onDestroy()
        closingevents.forEach { it._RaiseClosing() }
    }

    /**
     * Every toolbar item is reported as not handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
