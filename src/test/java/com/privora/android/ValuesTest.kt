/*
 * Checks how the integer and double kinds of xojonumber store, compare and combine values, and how
 * strings join, test for emptiness and print.
 */
package com.privora.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValuesTest {
    @Test
    fun integersTruncateAndNumbersCompareByValue() {
        // The integer kind truncates toward zero on construction: 2.9 holds 2, and -2.9 holds -2.
        assertEquals(2.0, xojonumber(2.9, _integertype).toDouble(), 0.0)
        assertEquals(-2, xojonumber(-2.9f, _integertype).toInt())
        assertEquals(2.9, xojonumber(xojonumber(2.9, _doubletype), _doubletype).toDouble(), 0.0)
        // Rewrapping keeps the fraction under the double kind and truncates it under the integer
        // kind.
        assertEquals(2L, xojonumber(xojonumber(2.9, _doubletype), get_integertype()).toLong())
        assertEquals(xojonumber(2, _integertype), xojonumber(2.0, _doubletype))
        // Numbers compare by value across kinds, so equal values must hash alike, including 0.0
        // and -0.0.
        assertEquals(xojonumber(0.0, _doubletype).hashCode(), xojonumber(-0.0, _doubletype).hashCode())
        assertNotEquals(xojonumber(2, _integertype), xojonumber(2.5, _doubletype))
        // These two values round to the same double, so the comparison must keep full 64-bit
        // precision for integers.
        assertTrue(xojonumber(Long.MAX_VALUE, _integertype) > xojonumber(Long.MAX_VALUE - 1, _integertype))
        assertTrue(xojonumber(-0.5, _doubletype) <= 0L)
        assertTrue(xojonumber(0.5, _doubletype) > 0L)
    }

    @Test
    fun arithmeticKeepsTheKind() {
        // Integer times integer stays an integer, while mixing in a double gives a double.
        assertEquals("12", (3.invoke() * 4.invoke()).toString())
        assertEquals("1.5", (3.invoke() * xojonumber(0.5, _doubletype)).toString())
        assertEquals(xojonumber(-1, _integertype), -1.invoke())
        assertEquals("-2.5", (-xojonumber(2.5, _doubletype)).toString())
    }

    @Test
    fun strings() {
        val hello = invoke("Hello") + invoke(", ") + xojostring(invoke("World"))
        assertEquals("Hello, World", hello.toString())
        assertEquals(xojostring("Hello, World"), hello)
        assertTrue(invoke("").isempty())
        // A 32-bit Int prints as &h followed by eight hex digits, read as unsigned.
        assertEquals(xojostring("&hFF00FF00"), tostring(0xFF00FF00.toInt()))
    }
}
