/*
 * Implements a second screen as an Android activity whose companion object also acts as a static
 * handle. Calling show or showmodal on an instance or on the companion starts the activity through
 * an Intent from the current activity, and records in _isModal which style was requested. onCreate
 * then reads that flag to pick the theme, inflates the bound layout, wires button1 to close the
 * screen and sets up hidden toolbars. The companion's self and _button1 are reassigned on each
 * creation, so they refer to the most recently created instance.
 */
package com.mycompany.testjs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.mycompany.testjs.databinding.ActivityScreen2Binding
import com.privora.android.mobileapplication
import com.privora.android.mobilebutton
import com.privora.android.mobilescreen
import com.privora.android.nilobjectexception
import com.privora.android.xojovariant

open class screen2() : mobilescreen() {
  var _screen2_companion: screen2.Companion = Companion

  private var self: screen2

  val screen2: screen2 = this
  private lateinit var _binding: ActivityScreen2Binding
  private lateinit var button1: mobilebutton

  /**
   * Hooked as the pressed handler in onCreate; the cast throws if the sender is not a
   * mobilebutton, and a NullPointerException while closing is rethrown as nilobjectexception.
   */
  fun button1_pressed(me: Any) {
    me as mobilebutton
    try {
      self.close()
    } catch (e:NullPointerException) {
      throw nilobjectexception()
    }
  }

  /**
   * Forwards to the companion, so the screen launches the same way whether it is called on an
   * object or statically.
   */
  override fun show(makecurrent: Boolean) {
    Companion.show(makecurrent)
  }

  override fun showmodal() {
    Companion.showmodal()
  }

  /**
   * Constructor code runs before onCreate, so both self references are set as soon as the activity
   * is instantiated.
   */
  init {
    self = this
    Companion.self = this
  }

  companion object Companion: mobilescreen() {
    @JvmStatic
    lateinit var self : screen2

    var _DebugLoad: Boolean = false

    var _deferredconstructor: (() -> Unit)? = null

    var _isModal: Boolean = false

    var _screen2_companion: screen2.Companion = this

    lateinit var _button1: mobilebutton

    var _viewinitialized: Boolean = false

    /**
     * Shared list handed to each new instance in onCreate through set_InstanceDeferredmethodlist.
     */
    val _deferredmethodlist: MutableList<() -> Unit> = ArrayList()

    var button1:
        mobilebutton
        get() = _button1
        set(`value`:mobilebutton) {
          _button1 = value
        }

    operator fun invoke(`_tocast`:mobilescreen?) : screen2? = _tocast as screen2?

    operator fun invoke(`_tocast`:Any?) : screen2? = _tocast as screen2?

    operator fun invoke(tocast: xojovariant?) :
        screen2 = tocast!!.variantvalue as screen2

    operator fun invoke(`_toreturn`:screen2?) : screen2? = _toreturn

    /**
     * With makecurrent, NEW_TASK and CLEAR_TASK clear the existing task so this screen becomes its
     * only activity; otherwise it is pushed on top of the current activity.
     */
    override fun show(makecurrent: Boolean): Unit {
      _isModal = false
      val _activity: Activity = mobileapplication.currentActivity()
      val _intent: Intent = Intent(_activity as Context, screen2::class.java)
      if (makecurrent) {
        _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      }

      _activity.startActivity(_intent)
    }

    /**
     * No flags are set; the modal look comes only from _isModal being read later in onCreate, so
     * it must be set before startActivity.
     */
    override fun showmodal() : Unit {
      _isModal = true
      val _activity: Activity = mobileapplication.currentActivity()
      _activity.startActivity(Intent(_activity as Context, screen2::class.java))
    }
  }

  protected override fun onCreate(savedInstanceState: Bundle?): Unit {
    set_Self(this)
    // Because _isModal is shared companion state, the theme follows the most recent show or
    // showmodal call; setTheme precedes super.onCreate so the theme applies before any views are
    // created.
    if (_isModal) {
      setTheme(R.style.AppTheme_Dialog)
    }
    else {
      setTheme(R.style.AppTheme_NoActionBar)
    }
    super.onCreate(savedInstanceState)

    _binding = ActivityScreen2Binding.inflate(getLayoutInflater())
    setContentView(_binding.root)
    this._UseLightMode()
    if (_isModal) {
      this._ResizeModal()
    }

    self = this
    set_OwnerLayoutID(R.id._ownerLayout)
    // A new instance has never set button1, so it is taken from the binding and then mirrored into
    // the companion.
    if (!this::button1.isInitialized) {
      button1 = _binding.button1
    }

    Companion._button1 = button1

    button1.setLockleft(true)
    button1.setLocktop(true)
    button1.setLockright(false)
    button1.setLockbottom(false)
    get_OpeningEvents().add(button1)

    button1._setName(com.privora.android.invoke("button1"))
    button1.setCaption(com.privora.android.invoke("close"))
    button1.setCaptioncolor(-1)

    // pressed
    button1.hook_pressed(this::button1_pressed)
    // Marks the view as ready; onDestroy resets this flag.
    _viewinitialized = true

    _binding.Navtoolbar.setOnMenuItemClickListener(this)
    setNavigationtoolbar(_binding.Navtoolbar)
    _binding.Navtoolbar.setVisibility(android.view.View.INVISIBLE)
    setTitle(com.privora.android.invoke("Screen 2"))
    // The default title "Screen 2" is replaced only when the companion's title_2 is non-empty.
    if (!Companion.title_2.isempty()) {
      setTitle(Companion.title_2)
    }

    setHasnavigationbar(true)
    // The navigation bar is shown by default unless a value was explicitly set on the companion.
    if (Companion.get_HasNavigationBarSet()) {
      setHasnavigationbar(Companion.hasnavigationbar)
    }

    _binding.Bottomtoolbar.setOnMenuItemClickListener(this)
    setToolbar(_binding.Bottomtoolbar)
    _binding.Bottomtoolbar.setVisibility(android.view.View.INVISIBLE)
    set_LastContainerElevation(1000)
    set_InstanceDeferredmethodlist(_deferredmethodlist)
    set_DeferredConstructor(_deferredconstructor)
    // Copies the instance's self back to the companion after setup is finished.
    Companion.set_Self(get_Self())
  }

  protected override fun onDestroy(): Unit {
    super.onDestroy()
    _viewinitialized = false
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
      grantResults: IntArray): Unit {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onConfigurationChanged(newConfig: Configuration): Unit {
    super.onConfigurationChanged(newConfig)
    // Modal screens re-apply their dialog sizing after a configuration change such as a rotation.
    if (_isModal) {
      this._ResizeModal()
    }
  }
}
