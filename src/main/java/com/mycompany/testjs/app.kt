/*
 * Defines the application class. It reports version 1.0.0, with nonrelease version 1, through
 * overridden getters. On startup it clears the debug-build flag before the base onCreate runs,
 * then passes the stored and current version numbers to CopyResourceOnNewVersion. The companion's
 * invoke overloads cast loosely typed values to app.
 */
package com.mycompany.testjs

import com.privora.android.XojoIntrospection
import com.privora.android._integertype
import com.privora.android.mobileapplication
import com.privora.android.tostring
import com.privora.android.xojonumber
import com.privora.android.xojostring
import com.privora.android.xojovariant

open class app(): mobileapplication() {
  private val `self`: app = this
  private val me: app = this

  @XojoIntrospection(OrigName = "BugVersion", OrigType = "Integer")
  override val bugversion: xojonumber
    get() = xojonumber(0, _integertype)

  @XojoIntrospection(OrigName = "MajorVersion", OrigType = "Integer")
  override val majorversion: xojonumber
    get() = xojonumber(1, _integertype)

  @XojoIntrospection(OrigName = "MinorVersion", OrigType = "Integer")
  override val minorversion: xojonumber
    get() = xojonumber(0, _integertype)

  @XojoIntrospection(OrigName = "NonReleaseVersion", OrigType = "Integer")
  override val nonreleaseversion: xojonumber
    get() = xojonumber(1, _integertype)

  @XojoIntrospection(OrigName = "Version", OrigType = "String")
  override val version: xojostring
    get() = xojostring("1.0.0")

  override fun onCreate() {
    // Runs before super.onCreate, so any base-class startup code already sees the flag as false.
    mobileapplication.set_IsDebugBuild(false)
    super.onCreate()
    // Reads VERSION from private preferences, defaulting to 0 when never saved, so a first install
    // passes 0 as the stored value against current version 1.
    CopyResourceOnNewVersion(getSharedPreferences("com.mycompany.testjs.VERSION",
        MODE_PRIVATE).getInt("VERSION",0), 1)
  }

  companion object {
    fun colorToHex(c: Int): xojostring = tostring(c)

    @JvmStatic
    fun _DebugInit() {
    }

    /**
     * The variant overload throws NullPointerException on a null variant via !!, and
     * ClassCastException when its value is not an app; the nullable overloads pass null through.
     */
    operator fun invoke(tocast: Any?): app? = tocast as app?

    operator fun invoke(tocast: xojovariant?): app = tocast!!.variantvalue as app

    operator fun invoke(_tocast: mobileapplication?): app? = _tocast as app?

    operator fun invoke(_toreturn: app?): app? = _toreturn

  }
}
