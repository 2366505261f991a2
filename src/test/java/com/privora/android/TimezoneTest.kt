/*
 * Builds timezone values from offsets in seconds, from zone names and from the system default,
 * then checks the abbreviation and offset each one reports. It also checks that casting an
 * existing timezone returns the same instance and that null or other types throw.
 */
package com.privora.android

import java.time.DateTimeException
import java.util.TimeZone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimezoneTest {

    @Test
    fun zonesFromOffsetsAndNames() {
        // 19800 seconds is five and a half hours, named GMT+05:30.
        val india = timezone(invoke(19800))
        assertEquals(xojostring("GMT+05:30"), india.abbreviation)
        assertEquals(19800.invoke(), india.secondsfromgmt)
        // An unknown name falls back to GMT with offset 0 rather than throwing.
        assertEquals(xojostring("GMT"), timezone(invoke("No/Such_Zone")).abbreviation)
        assertEquals(0.invoke(), timezone(invoke("No/Such_Zone")).secondsfromgmt)
        // current() exists both on the class and on an instance, and each wraps the default zone.
        assertEquals(TimeZone.getDefault().id, timezone.current().GetTimeZone().id)
        assertEquals(TimeZone.getDefault().id, timezone().current().GetTimeZone().id)
        // java.time allows offsets of at most 18 hours, so one second more throws
        // DateTimeException.
        assertThrows(DateTimeException::class.java) { timezone(invoke(18 * 3600 + 1)) }
    }

    /** Zones on both sides of the equator, so that one at least is out of summer time at any date. */
    @Test
    fun summerTimeCountsOnlyWhileInForce() {
        for (name in listOf("America/New_York", "Australia/Sydney", "Europe/London")) {
            // The expected offset includes summer time only if it applies at this instant, as
            // TimeZone.getOffset computes it, converted from milliseconds to seconds.
            val now = TimeZone.getTimeZone(name).getOffset(System.currentTimeMillis()) / 1000
            assertEquals(name, now.invoke(), timezone(invoke(name)).secondsfromgmt)
        }
    }

    @Test
    fun casts() {
        val zone = timezone(invoke(3600))
        assertSame(zone, timezone(zone as Any))
        assertSame(zone, timezone(xojovariant(zone)))
        assertThrows(nilobjectexception::class.java) { timezone(null) }
        assertThrows(nilobjectexception::class.java) { timezone(xojovariant(null)) }
        assertThrows(illegalcastexception::class.java) { timezone(xojovariant(invoke("zone"))) }
        assertThrows(illegalcastexception::class.java) { timezone(1.5) }
    }
}
