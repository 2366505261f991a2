/*
 * Wraps a java.util.TimeZone chosen by GMT offset in seconds or by zone name, falling back to the
 * device default, and reports its short name and current offset. Each secondary constructor first
 * runs the no-argument one to set the default, then calls an overridable method named constructor
 * that replaces tz. The companion turns an arbitrary value, unwrapping a xojovariant, into a
 * timezone or raises the nil-object or illegal-cast exception.
 */
package com.privora.android

import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

open class timezone {

    private var tz : TimeZone

    constructor(){
        tz = TimeZone.getDefault()
    }

    constructor(gmtOffsetInSeconds: xojonumber): this() {
        // This calls the open method, not a Kotlin constructor, so a subclass override decides
        // which zone ends up in tz.
        this.constructor(gmtOffsetInSeconds)
    }

    constructor(name: xojostring): this() {
        this.constructor(name)
    }

    // Xojo-style constructor methods, run after the default time zone has been set
    open fun constructor(gmtOffsetInSeconds: xojonumber) {
        // ZoneOffset accepts at most ±18 hours and throws beyond that. For example, 3600 gives
        // offset +01:00 and id GMT+01:00.
        val offset = ZoneOffset.ofTotalSeconds(gmtOffsetInSeconds.toInt())
        val id = ZoneId.ofOffset("GMT", offset)
        tz = TimeZone.getTimeZone(id)
    }

    open fun constructor(name: xojostring) {
        // TimeZone.getTimeZone returns GMT for an id it does not recognise.
        tz = TimeZone.getTimeZone(name.toString())
    }

    @XojoIntrospection (CanWrite = false, OrigName="Abbreviation", OrigType="String")
    open val abbreviation: xojostring
        get() = xojostring(tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT))

    @XojoIntrospection (CanWrite = false, OrigName="SecondsFromGMT", OrigType="Integer")
    open val secondsfromgmt: xojonumber
        get() = xojonumber(tz.getOffset(System.currentTimeMillis()) / 1000, get_integertype())

    fun GetTimeZone(): TimeZone {
        return tz
    }

    fun current(): timezone {
        // Returns a fresh default-zone instance, not this.
        return Companion.current()
    }

    open fun constructor() {
    }

    companion object {

        operator fun invoke(tocast: Any?): timezone {
            if (tocast == null) {
                throw nilobjectexception()
            }
            try {
                return if (tocast is xojovariant) {
                    // A variant holding another type raises ClassCastException, which is rethrown
                    // as illegalcastexception below.
                    tocast.variantvalue as timezone
                } else {
                    if (tocast !is timezone) {
                        throw illegalcastexception()
                    }
                    tocast
                }
            } catch (e: NullPointerException) {
                throw nilobjectexception()
            } catch (e: ClassCastException) {
                throw illegalcastexception()
            }
        }

        @XojoIntrospection(OrigName = "Current", OrigType = "TimeZone")
        fun current(): timezone {
            // A new instance is built on each call, so it follows the device zone at the time of
            // the call.
            return timezone()
        }

        @JvmStatic
        fun _DebugInit(){

        }
    }

}
