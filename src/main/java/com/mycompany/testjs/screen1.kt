/*
 * An Android screen that shows an HTML page with two buttons and passes calls between the page and
 * the native side. onCreate inflates the layout, takes each widget from the binding, copies it
 * into the companion's backing fields, registers it for opening events and attaches its handlers.
 * The companion holds state shared by every instance: the current instance in self, the modal
 * flag, and the deferred list and constructor handed to each instance. show and showmodal set
 * _isModal before starting the activity, because onCreate later reads it to choose the theme and
 * decide whether to resize.
 */
package com.mycompany.testjs

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent

import androidx.annotation.Keep

import com.mycompany.testjs.databinding.ActivityScreen1Binding
import com.privora.android.invoke
import com.privora.android._nop
import com.privora.android.mobileapplication
import com.privora.android.mobilebutton
import com.privora.android.mobilehtmlviewer
import com.privora.android.mobilemessagebox
import com.privora.android.mobilescreen
import com.privora.android.nilobjectexception
import com.privora.android.xojoarray
import com.privora.android.xojostring
import com.privora.android.xojovariant

/**
 * Construction puts the new instance into the companion's self, so the most recently constructed
 * screen is what static callers reach.
 */
open class screen1 : mobilescreen() {
    private lateinit var _binding: ActivityScreen1Binding
    private lateinit var button1: mobilebutton
    private lateinit var button2: mobilebutton
    private lateinit var htmlviewer1: mobilehtmlviewer
    private lateinit var messagebox1: mobilemessagebox
    val screen1: screen1 = this
    
    /**
     * The companion is itself a mobilescreen, so screen1.show() works without an instance, and its
     * fields act as static state for all instances.
     */
    companion object: mobilescreen() {
        var button1: mobilebutton
            get() { return _button1 }
            set(value) { _button1 = value }
        /**
         * Reading button1 through the companion before any onCreate has assigned this lateinit
         * field throws UninitializedPropertyAccessException.
         */
        lateinit var _button1: mobilebutton
        var button2: mobilebutton
            get() { return _button2 }
            set(value) { _button2 = value }
        lateinit var _button2: mobilebutton
        var htmlviewer1: mobilehtmlviewer
            get() { return _htmlviewer1 }
            set(value) { _htmlviewer1 = value }
        lateinit var _htmlviewer1: mobilehtmlviewer
        var messagebox1: mobilemessagebox
            get() { return _messagebox1 }
            set(value) { _messagebox1 = value }
        lateinit var _messagebox1: mobilemessagebox
        @JvmStatic
        lateinit var self: screen1
        /**
         * One deferred list exists for the whole class and is handed to each instance in onCreate;
         * _viewinitialized turns true at the end of view setup and false in onDestroy.
         */
        val _deferredmethodlist = mutableListOf<() -> Unit>() ; var _deferredconstructor: (() -> Unit)? = null ; var  _viewinitialized = false
        var _isModal = false
        var _DebugLoad = false ; var _screen1_companion = this@Companion
        operator fun invoke(_tocast: mobilescreen?): screen1? { return _tocast as screen1? }
        operator fun invoke(_tocast: Any?): screen1? { return _tocast as screen1? }
        /**
         * A null variant fails at !!, and a wrapped value that is not a screen1 fails the cast
         * with ClassCastException.
         */
        operator fun invoke(tocast: xojovariant?): screen1 { return tocast!!.variantvalue as screen1 }
        operator fun invoke(_toreturn: screen1?): screen1? { return _toreturn }
        @Keep
        override fun show(makecurrent: Boolean) {
            _isModal = false
            val theactivity = mobileapplication.currentActivity()
            val theintent = Intent(theactivity as Context, screen1::class.java)
            // With makecurrent true, CLEAR_TASK with NEW_TASK clears the existing task, so this
            // screen becomes its only activity; otherwise it is stacked on the current one.
            if (makecurrent) theintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            theactivity.startActivity(theintent)
        }
        @Keep
        override fun showmodal() {
            // The flag is shared and stays true until the next show call, so a recreated instance
            // is also styled and sized as a dialog.
            _isModal = true
            val theactivity = mobileapplication.currentActivity()
            val theintent = Intent(theactivity as Context, screen1::class.java)
            theactivity.startActivity(theintent)
        }
    }
    
    var _screen1_companion: Companion
    private var self: screen1
    
    init {
        _screen1_companion = Companion ; _screen1_companion.self = this@screen1 ; self = this@screen1
    }
    
    @Keep
    open protected override fun onCreate(savedInstanceState: Bundle?) {
        set_Self(this@screen1)
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        if (_isModal) setTheme(R.style.AppTheme_Dialog) else setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        _binding = ActivityScreen1Binding.inflate(layoutInflater)
        val view = _binding.root
        setContentView(view)
        _UseLightMode()
        if (_isModal) _ResizeModal()
        self = this@screen1
        set_OwnerLayoutID(R.id._ownerLayout)
        if (!::htmlviewer1.isInitialized) {
            htmlviewer1 = _binding.htmlviewer1
        }
        // Each onCreate overwrites the companion copy, so static access reaches the newest
        // instance's widget.
        Companion._htmlviewer1 = htmlviewer1
        htmlviewer1.lockleft = true
        htmlviewer1.locktop = true
        htmlviewer1.lockright = false
        htmlviewer1.lockbottom = false
        // Take focus on touch so the page receives input
        htmlviewer1.setOnTouchListener { view, motionEvent ->
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN ->
                    if (!view.hasFocus()) view.requestFocusFromTouch()
                MotionEvent.ACTION_UP ->
                    if (!view.hasFocus()) view.requestFocusFromTouch()
            }
            // Returning false leaves the event unconsumed, so the viewer still handles the touch
            // after focus is requested.
            return@setOnTouchListener false
        }
        get_OpeningEvents().add(htmlviewer1)
        htmlviewer1._setName(invoke("htmlviewer1"))
        // The opening hook loads the page, and the other three hooks route page events to the
        // handlers below.
        htmlviewer1.hook_opening(this::htmlviewer1_opening) ; htmlviewer1.hook_javascriptresult(this::htmlviewer1_javascriptresult) ; htmlviewer1.hook_javascriptrequest(this::htmlviewer1_javascriptrequest) ; htmlviewer1.hook_titlechanged(this::htmlviewer1_titlechanged)
        if (!::button1.isInitialized) {
            button1 = _binding.button1
        }
        Companion._button1 = button1
        button1.lockleft = true
        button1.locktop = true
        button1.lockright = false
        button1.lockbottom = false
        get_OpeningEvents().add(button1)
        button1._setName(invoke("button1"))
        button1.caption = invoke("setColor")
        button1.captioncolor = -1
        button1.hook_pressed(this::button1_pressed)
        if (!::button2.isInitialized) {
            button2 = _binding.button2
        }
        Companion._button2 = button2
        button2.lockleft = true
        button2.locktop = true
        button2.lockright = false
        button2.lockbottom = false
        get_OpeningEvents().add(button2)
        button2._setName(invoke("button2"))
        button2.caption = invoke("show Screen 2")
        button2.captioncolor = -1
        button2.hook_pressed(this::button2_pressed)
        // The message box is not in the layout, so a new one is built and stored in the companion
        // first, then copied to the instance field.
        Companion.messagebox1 = mobilemessagebox()
        if (!::messagebox1.isInitialized) {
            messagebox1 = Companion.messagebox1
        }
        // The !! throws if buttons() yields null.
        messagebox1.buttons()!!.add(invoke("Cancel"))
        get_OpeningEvents().add(messagebox1)
        get_ClosingEvents().add(messagebox1)
        get_AllObjects().add(xojovariant(messagebox1))
        messagebox1._setName(invoke("messagebox1"))
        messagebox1.message = invoke("Untitled")
        messagebox1.title = invoke("Untitled")
        // The flag is set only after every widget has been taken and hooked.
        _viewinitialized = true
        _binding.Navtoolbar.setOnMenuItemClickListener(this@screen1)
        setNavigationtoolbar(_binding.Navtoolbar)
        // Both toolbars stay attached for menu clicks but start hidden.
        _binding.Navtoolbar.setVisibility(android.view.View.INVISIBLE)
        setTitle(invoke("Untitled"))
        // The title defaults to "Untitled" and is replaced only when the companion's title_2 is
        // non-empty.
        if (!Companion.title_2.isempty()) setTitle(Companion.title_2)
        setHasnavigationbar(true)
        // The navigation bar stays on unless the companion has an explicit setting.
        if (Companion.get_HasNavigationBarSet()) setHasnavigationbar(Companion.hasnavigationbar)
        _binding.Bottomtoolbar.setOnMenuItemClickListener(this@screen1)
        setToolbar(_binding.Bottomtoolbar)
        _binding.Bottomtoolbar.setVisibility(android.view.View.INVISIBLE)
        set_LastContainerElevation(1000)
        set_InstanceDeferredmethodlist(_deferredmethodlist)
        set_DeferredConstructor(_deferredconstructor)
        // The deferred work is handed over only after view setup, and the companion's self is then
        // synced to this instance.
        Companion.set_Self(get_Self())
    }
    
    @Keep
    open protected override fun onDestroy() {
        super.onDestroy()
        // The flag lives on the companion, so destroying any instance clears it for all.
        _viewinitialized = false
    }
    
    open
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    
    open
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Modal sizing is applied again after a configuration change such as rotation.
        if (_isModal) _ResizeModal()
    }
    
    //region main methods
    @Keep
    fun htmlviewer1_opening(me: Any) {
        val viewer = me as mobilehtmlviewer
        // The page holds a yellow "Hello" div and a clickable div, and its script defines
        // setColorHello, which turns the Hello text red and returns 'red ok', and openScreen2,
        // which calls xojo.execute('openScreen2', 'p1'), the name the request handler below
        // matches.
        val pagesource = ((((invoke("<div id='idHello' style='background-color:yellow;'>Hello</div> ") + invoke("<div onClick='openScreen2()'>Open Screen2</div> ")) + invoke(" <script>")) + invoke(" function setColorHello() {document.getElementById('idHello').style.color='red'; return 'red ok';} ")) + invoke(" function openScreen2() {xojo.execute('openScreen2', 'p1')} ")) + invoke(" </script>")
        // Null access is reported as a Xojo NilObjectException
        try {
            viewer.loadpage(pagesource)
        } catch (e: NullPointerException) {
            throw nilobjectexception()
        }
    }
    
    @Keep
    fun htmlviewer1_javascriptresult(me: Any, result: xojostring) {
        me as mobilehtmlviewer
        try {
            // The result string is not inspected, so any result, such as 'red ok' from button1,
            // opens screen2.
            screen2.show()
        } catch (e: NullPointerException) {
            throw nilobjectexception()
        }
    }
    
    @Keep
    fun htmlviewer1_javascriptrequest(me: Any, method: xojostring, parameters: xojoarray<xojovariant>?): xojostring {
        me as mobilehtmlviewer
        // Clicking "Open Screen2" arrives here with method "openScreen2", and the caption becomes
        // "jsRequest ok"; the 'p1' parameter is ignored and an empty string goes back to the page.
        if (method == invoke("openScreen2")) {
            button1.caption = invoke("jsRequest ok")
        } else {
            _nop()
        }
        return invoke("")
    }
    
    @Keep
    fun htmlviewer1_titlechanged(me: Any, newtitle: xojostring) {
        // Only the cast runs, which throws ClassCastException if the sender is not a viewer.
        me as mobilehtmlviewer
    }
    
    @Keep
    fun button1_pressed(me: Any) {
        me as mobilebutton
        try {
            // Runs the page's setColorHello, whose result then reaches
            // htmlviewer1_javascriptresult.
            htmlviewer1.executejavascript(invoke("setColorHello();"))
        } catch (e: NullPointerException) {
            throw nilobjectexception()
        }
    }
    
    @Keep
    fun button2_pressed(me: Any) {
        me as mobilebutton
        try {
            screen2.show()
        } catch (e: NullPointerException) {
            throw nilobjectexception()
        }
    }
    //endregion
    
    @Keep
    override fun show(makecurrent: Boolean) {
        // Delegating keeps a single path for building the intent and resetting _isModal.
        Companion.show(makecurrent)
    }
    
    @Keep
    override fun showmodal() {
        Companion.showmodal()
    }
}
