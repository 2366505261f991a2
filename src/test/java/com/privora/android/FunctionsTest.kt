/*
 * Exercises the package's free functions under Robolectric: text and number conversion, encodings,
 * math, JSON, type checks and the message box. Each test builds its inputs with the small helpers
 * at the top and compares them with fixed expected values. Most assertions therefore also serve as
 * worked examples of each function's rules. Tests whose output depends on number formatting run
 * under a fixed default locale through inLocale, which restores the previous locale afterwards.
 */
package com.privora.android

import android.app.Activity
import android.app.AlertDialog

import java.util.Locale

import org.json.JSONException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FunctionsTest {
    /**
     * s wraps a Kotlin string, and d wraps a Double as a double-kind number; integer-kind numbers
     * come from calling invoke() on an Int literal instead.
     */
    private fun s(text: String) = xojostring(text)
    private fun d(value: Double) = xojonumber(value, _doubletype)
    private fun assertNear(expected: Double, actual: xojonumber) = assertEquals(expected, actual.toDouble(), 1e-9)

    private fun <T> inLocale(locale: Locale, block: () -> T): T {
        val saved = Locale.getDefault()
        Locale.setDefault(locale)
        // The finally block restores the saved locale even when an assertion throws, so a failing
        // test cannot leave later tests formatting under another locale.
        try { return block() } finally { Locale.setDefault(saved) }
    }

    /**
     * Runs under Locale.US, so the expected strings use commas as grouping separators and a dot as
     * the decimal mark.
     */
    @Test
    fun textAndNumberConversions() = inLocale(Locale.US) {
        assertEquals(65.invoke(), xojo.asc(s("A")))
        // asc reads a surrogate pair as one code point, 0x1F600, and ignores everything after the
        // first character.
        assertEquals(0x1F600.invoke(), xojo.asc(s("\uD83D\uDE00!")))
        assertEquals(s("€"), xojo.chr(8364.invoke()))
        // chr of a code point above 0xFFFF gives back the two-unit surrogate pair.
        assertEquals(s("\uD83D\uDE00"), xojo.chr(0x1F600.invoke()))
        assertEquals(s("42"), xojo.str(42.invoke()))
        // Without a format, str keeps seven significant digits: 3.14159265 becomes 3.141593.
        assertEquals(s("3.141593"), xojo.str(d(3.14159265)))
        assertEquals(s("1,234.50"), xojo.str(d(1234.5), s("#,##0.00")))
        // The % pattern multiplies by 100 before formatting, so 0.256 shows as 25.6%.
        assertEquals(s("25.6%"), xojo.format(d(0.256), s("0.0%")))
        assertEquals(s("007"), xojo.format(7.invoke(), s("000")))
        // _val reads the leading number and stops at the first character that cannot continue it.
        // The &h, &o and &b prefixes switch to hexadecimal, octal and binary, and text with no
        // leading number gives 0.
        assertNear(12.5, xojo._val(s("12.5 apples")))
        assertNear(255.0, xojo._val(s("&hFF")))
        assertNear(15.0, xojo._val(s("&o17")))
        assertNear(5.0, xojo._val(s("&b101")))
        assertNear(0.0, xojo._val(s("apples")))
        assertNear(1234.5, xojo.cdbl(s("1,234.5")))
        // clong drops the fraction instead of rounding: 1,234.9 becomes 1234, not 1235.
        assertEquals(1234.invoke(), xojo.clong(s("1,234.9")))
        assertEquals(s("101"), xojo.bin(5.invoke()))
        assertEquals(s("FF"), xojo.hex(255.invoke()))
        assertEquals(s("17"), xojo.oct(15.invoke()))
        assertEquals(s("\n"), xojo.endofline())
    }

    @Test
    fun strWithoutFormatKeepsSevenSignificantDigits() {
        // Seven significant digits, with no exponent and no trailing zeros: 1234567.8 rounds to
        // 1234568, and 2.0 prints as 2.
        assertEquals(s("1234568"), xojo.str(d(1234567.8)))
        assertEquals(s("0.1"), xojo.str(d(0.1)))
        assertEquals(s("2"), xojo.str(d(2.0)))
        // An integer-kind number built from -7.9 already holds -7, truncated toward zero rather
        // than floored, before str sees it.
        assertEquals(s("-7"), xojo.str(xojonumber(-7.9, _integertype)))
    }

    @Test
    fun valAndCdblReadTheLeadingNumber() {
        // Leading spaces are skipped, the exponent is read, and the trailing x ends the number:
        // -3e2 gives -300.
        assertNear(-300.0, xojo._val(s("  -3e2x")))
        assertNear(0.5, xojo._val(s(".5")))
        // &h with no valid digit after it gives 0 rather than an error.
        assertNear(0.0, xojo._val(s("&hZZ")))
        // cdbl follows the default locale: under Germany the dot groups digits and the comma marks
        // the decimals.
        inLocale(Locale.GERMANY) { assertNear(1234.5, xojo.cdbl(s("1.234,5"))) }
        assertNear(0.0, xojo.cdbl(s("none")))
        // hex shows a negative value as its 64-bit two's complement, so -1 gives sixteen F digits.
        assertEquals(s("FFFFFFFFFFFFFFFF"), xojo.hex((-1).invoke()))
    }

    @Test
    fun encodings() {
        val text = s("Hello, World!")
        // A line length of 0 leaves the output unwrapped. With 8, a CR LF follows every eighth
        // character, and decodebase64 skips those breaks when reading back.
        assertEquals(s("SGVsbG8sIFdvcmxkIQ=="), xojo.encodebase64(text, 0.invoke()))
        val wrapped = xojo.encodebase64(text, 8.invoke())
        assertEquals(s("SGVsbG8s\r\nIFdvcmxk\r\nIQ=="), wrapped)
        assertEquals(text, xojo.decodebase64(wrapped))
        val utf8 = textencoding(Charsets.UTF_8)
        val cafe = xojo.encodebase64(s("café"))
        assertEquals(s("café"), xojo.decodebase64(cafe, utf8))
        // Decoding with an encoding gives text tagged with that encoding, the same one a literal
        // Kotlin string reports.
        assertEquals(utf8, xojo.encoding(xojo.decodebase64(cafe, utf8)))
        assertEquals(utf8, xojo.encoding(s("café")))
        assertEquals(s("4869"), xojo.encodehex(s("Hi")))
        // The second argument puts a space between byte pairs; decodehex accepts that spaced form
        // back.
        assertEquals(s("48 69"), xojo.encodehex(s("Hi"), true))
        assertEquals(s("00FF10"), xojo.encodehex(memoryblock(byteArrayOf(0, -1, 16))))
        assertArrayEquals(byteArrayOf(0, -1, 16), xojo.decodehex(s("00 FF 10")).bytes)
        val url = s("a b&c=d/é+")
        // Each reserved character is percent-escaped, space as %20 rather than +, and é as its two
        // UTF-8 bytes.
        assertEquals(s("a%20b%26c%3Dd%2F%C3%A9%2B"), xojo.encodeurlcomponent(url))
        assertEquals(url, xojo.decodeurlcomponent(xojo.encodeurlcomponent(url)))
    }

    @Test
    fun rawBytesKeepNoEncodingAndRoundTrip() {
        val raw = xojo.decodebase64(xojo.encodebase64(s("café")))
        // Decoding without an encoding gives text with no encoding and one character per byte.
        // café is five UTF-8 bytes, so the length is 5, and hex and base64 reproduce those same
        // bytes.
        assertNull(xojo.encoding(raw))
        assertEquals(5, raw.toString().length)
        assertEquals(s("636166C3A9"), xojo.encodehex(raw))
        assertEquals(s("Y2Fmw6k="), xojo.encodebase64(raw))
        // decodeurlcomponent leaves a plus sign as it is instead of turning it into a space.
        assertEquals(s("a+b"), xojo.decodeurlcomponent(s("a+b")))
        assertThrows(nilobjectexception::class.java) { xojo.encodehex(null as memoryblock?) }
    }

    @Test
    fun math() {
        assertNear(2.5, xojo.abs(d(-2.5)))
        assertNear(0.0, xojo.acos(1.invoke()))
        assertNear(Math.PI / 2, xojo.asin(1.invoke()))
        assertNear(Math.PI / 4, xojo.atan(1.invoke()))
        // atan2 takes y first; (-1, -1) lies in the third quadrant, giving -3π/4.
        assertNear(-3 * Math.PI / 4, xojo.atan2((-1).invoke(), (-1).invoke()))
        assertNear(2.0, xojo.ceiling(d(1.2)))
        assertNear(-1.0, xojo.cos(d(Math.PI)))
        assertNear(Math.E, xojo.exp(1.invoke()))
        assertNear(-2.0, xojo.floor(d(-1.2)))
        assertNear(1024.0, xojo.pow(2.invoke(), 10.invoke()))
        assertNear(1.0, xojo.sin(d(Math.PI / 2)))
        assertNear(4.0, xojo.sqrt(16.invoke()))
        assertNear(1.0, xojo.tan(d(Math.PI / 4)))
        // round sends halves away from zero, 2.5 to 3 and -2.5 to -3, where Math.rint would give 2
        // and -2.
        assertNear(3.0, xojo.round(d(2.5)))
        assertNear(-3.0, xojo.round(d(-2.5)))
        assertNear(2.0, xojo.round(d(2.49)))
        assertEquals(listOf(-1, 0, 1), listOf(d(-0.1), d(0.0), 7.invoke()).map { xojo.sign(it).toInt() })
        // max and min take any number of arguments and compare integer and double kinds by value.
        assertEquals(d(7.5), xojo.max(3.invoke(), d(7.5), (-1).invoke()))
        assertEquals((-1).invoke(), xojo.min(3.invoke(), d(7.5), (-1).invoke()))
        // 200 draws check that rnd stays in [0, 1): zero may occur, one may not.
        repeat(200) { val r = xojo.rnd().toDouble(); assertTrue(r >= 0.0 && r < 1.0) }
    }

    @Test
    fun json() {
        val list = xojoarray<Any?>().apply { add(1.invoke()); add(s("two")) }
        val value = linkedMapOf("list" to list, "text" to s("hi"), "whole" to 3.invoke(),
            "fraction" to d(2.5), "flag" to true, "none" to null)
        // linkedMapOf keeps insertion order, and the compact output follows it key for key.
        // Integers print without a decimal point, and Kotlin null becomes JSON null.
        val plain = xojo.generatejson(value)
        assertEquals(s("""{"list":[1,"two"],"text":"hi","whole":3,"fraction":2.5,"flag":true,"none":null}"""), plain)
        val expanded = xojo.generatejson(value, true)
        // With the second argument true, the output indents two spaces per level and puts a space
        // after each colon.
        assertTrue(expanded.toString().startsWith("{\n  \"list\": [\n    1,"))
        for (text in listOf(plain, expanded)) {
            @Suppress("UNCHECKED_CAST")
            val parsed = xojo.parsejson(text).variantvalue as Map<xojostring, xojovariant>
            assertEquals(listOf("list", "text", "whole", "fraction", "flag", "none"), parsed.keys.map { it.toString() })
            val items = parsed[s("list")]!!.variantvalue as xojoarray<*>
            assertEquals(listOf(1.invoke(), s("two")), items.map { (it as xojovariant).variantvalue })
            assertEquals(s("hi"), parsed[s("text")]!!.variantvalue)
            // A whole JSON number gets vartype 2, the same code the types test gives an
            // integer-kind number.
            assertEquals(2, xojo.vartype(parsed[s("whole")]!!).toInt())
            assertEquals(d(2.5), parsed[s("fraction")]!!.variantvalue)
            assertEquals(true, parsed[s("flag")]!!.variantvalue)
            assertNull(parsed[s("none")]!!.variantvalue)
        }
        // Malformed text, cut-off text and empty input all raise JSONException; each input also
        // serves as the failure message.
        for (bad in listOf("hello", "{\"a\":", "")) assertThrows(bad, JSONException::class.java) { xojo.parsejson(s(bad)) }
    }

    @Test
    fun types() {
        val kinds = listOf(null, 1.invoke(), d(1.5), s("x"), true, Any(), xojoarray<xojonumber>().apply { add(1.invoke()) })
        // Each expected code pairs with the value at the same position: null 0, integer 2, double
        // 5, string 8, boolean 11, any other object 9, integer array 4098.
        assertEquals(listOf(0, 2, 5, 8, 11, 9, 4098), kinds.map { xojo.vartype(xojovariant(it)).toInt() })
        assertEquals(listOf(true, true, true, false, false),
            listOf(d(1.5), s(" -12.5 "), s("3e2"), s("12abc"), s("abc")).map { xojo.isnumeric(xojovariant(it)) })
        assertEquals(s("xojostring"), xojo.gettypeinfo(xojostring::class).name)
        assertEquals(xojo.comparisonoptions.casesensitive, xojo.comparisonoptions(1.invoke()))
        assertEquals(xojo.comparisonoptions.caseinsensitive, xojo.comparisonoptions(0.invoke()))
        // Only 0 and 1 map to comparison options; any other value throws NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { xojo.comparisonoptions(2.invoke()) }
    }

    @Test
    fun messageboxShowsOnTheScreenInFront() {
        // setup drives an activity through its lifecycle, so messagebox has a visible activity to
        // show its dialog over.
        Robolectric.buildActivity(Activity::class.java).setup()
        xojo.messagebox(s("Saved"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Saved", shadowOf(dialog).message)
        // The dialog carries the text as its message and has a positive button labelled OK.
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
    }
}
