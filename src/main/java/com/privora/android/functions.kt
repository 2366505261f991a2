package com.privora.android

import android.app.AlertDialog

import com.privora.android.introspection.typeinfo

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Base64

import kotlin.reflect.KClass

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

// Text and numbers

/** The code point of the first character. */
fun asc(value: xojostring): xojonumber = xojonumber(value.toString().codePointAt(0), _integertype)

/**
 * Character.toChars gives a surrogate pair for code points above 0xFFFF, so the result can be two
 * chars long; a value outside the Unicode range throws.
 */
fun chr(value: xojonumber): xojostring = xojostring(String(Character.toChars(value.toInt())))

/** Without a format an integer in whole digits and a double in at most 7 significant digits. */
fun str(value: xojonumber, format: xojostring): xojostring {
    // A non-empty format takes priority and goes to format(), so the integer and double handling
    // below applies only when there is no format.
    if (!format.isempty()) return format(value, format)
    // Integers print from their whole value, so 42 gives 42 with no decimal point.
    if (value.kind == _integertype) return xojostring(value.toLong().toString())
    val d = value.toDouble()
    // BigDecimal cannot hold NaN or infinity, so these print as Double prints them.
    if (d.isNaN() || d.isInfinite()) return xojostring(d.toString())
    // BigDecimal(d) takes the exact binary value and rounds it to 7 significant digits: 1.0/3
    // gives 0.3333333. Stripping zeros turns 2.50 into 2.5, and toPlainString avoids exponents, so
    // 1e10 prints as 10000000000.
    return xojostring(BigDecimal(d).round(MathContext(7)).stripTrailingZeros().toPlainString())
}

/** Formats as a decimal format in the device locale: `#`, `0`, `.`, `,`, `%` ... */
fun format(num: xojonumber, spec: xojostring): xojostring {
    // DecimalFormat(pattern) uses the default locale's symbols, so the same spec can print a comma
    // as the decimal separator on some devices; an invalid pattern throws
    // IllegalArgumentException.
    val formatter = DecimalFormat(spec.toString())
    // Integers go through the long overload, so large values keep every digit instead of passing
    // through a double.
    return xojostring(if (num.kind == _integertype) formatter.format(num.toLong()) else formatter.format(num.toDouble()))
}

/**
 * An optional sign, then digits with an optional point and fraction, or a point with digits alone,
 * then an optional exponent. It matches 12, -3.5, .5, 1e3 and 7., but not . or e5.
 */
private val number = Regex("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?")

/** The number that the text starts with, also in `&h`, `&o` or `&b`; 0 when there is none. */
fun _val(value: xojostring): xojonumber {
    // Leading whitespace is skipped, so ' 12' reads as 12.
    val text = value.toString().trimStart()
    // A radix prefix needs at least two characters. &h, &o and &b, in either case, pick 16, 8 and
    // 2, and 0 means decimal.
    val radix = if (text.length > 1 && text[0] == '&') {
        when (text[1].lowercaseChar()) { 'h' -> 16; 'o' -> 8; 'b' -> 2; else -> 0 }
    } else 0
    if (radix != 0) {
        // Only the leading run of digits that are valid in the radix is used: &hFFzz reads FF,
        // which is 255, and &b102 reads 10, which is 2.
        val digits = text.drop(2).takeWhile { it.digitToIntOrNull(radix) != null }
        // When no valid digits follow the prefix the result is 0, as for text with no number;
        // either way the result is a double.
        return xojonumber(if (digits.isEmpty()) 0.0 else java.lang.Long.parseUnsignedLong(digits, radix).toDouble(), _doubletype)
    }
    // lookingAt anchors the match at the start but not at the end, so '12abc' gives 12 and 'abc12'
    // gives 0.
    val matcher = number.toPattern().matcher(text)
    return xojonumber(if (matcher.lookingAt()) matcher.group().toDouble() else 0.0, _doubletype)
}

/** A number written in the device locale, group separators allowed; 0 when there is none. */
private fun localnumber(value: xojostring): Double =
    NumberFormat.getNumberInstance().parse(value.toString().trim(), ParsePosition(0))?.toDouble() ?: 0.0

/**
 * Parsing stops at the first character that cannot be part of a locale number, and text that has
 * none gives 0.0.
 */
fun cdbl(value: xojostring): xojonumber = xojonumber(localnumber(value), _doubletype)

/**
 * The integer constructor truncates toward zero, so in a locale with . as the decimal separator
 * '3.9' becomes 3 and '-3.9' becomes -3.
 */
fun clong(value: xojostring): xojonumber = xojonumber(localnumber(value), _integertype)

/**
 * Negative values print their 64-bit two's complement, so -1 gives 64 ones.
 */
fun bin(value: xojonumber): xojostring = xojostring(java.lang.Long.toBinaryString(value.toLong()))

/**
 * Uppercase hex digits with no prefix. toLong first drops any fraction, and -1 gives sixteen Fs.
 */
fun hex(value: xojonumber): xojostring = xojostring(java.lang.Long.toHexString(value.toLong()).uppercase())

/**
 * The same two's-complement rule as bin and hex applies, so -1 gives 1777777777777777777777.
 */
fun oct(value: xojonumber): xojostring = xojostring(java.lang.Long.toOctalString(value.toLong()))

/**
 * A single line feed on every platform.
 */
fun endofline(): xojostring = xojostring("\n")

// Encodings

/** Base64 in lines of lineWrap characters, or on one line for 0. */
fun encodebase64(value: xojostring, lineWrap: xojonumber): xojostring {
    // The bytes come from the text's own encoding: UTF-8 for ordinary text, one byte per character
    // for raw bytes.
    val encoded = Base64.getEncoder().encodeToString(value.bytes())
    val width = lineWrap.toInt()
    // The one-line result is split into pieces of width characters joined by CRLF, with no break
    // at the end. With width 4, ten characters become lines of 4, 4 and 2.
    return xojostring(if (width <= 0) encoded else encoded.chunked(width).joinToString("\r\n"))
}

/** The bytes read as text in enc, or raw bytes with no encoding without one. */
fun decodebase64(value: xojostring, enc: textencoding?): xojostring {
    // The MIME decoder ignores line breaks, so text wrapped by encodebase64 decodes again.
    val bytes = Base64.getMimeDecoder().decode(value.toString())
    // ISO-8859-1 maps each byte to one char, so raw bytes survive and bytes() turns them back
    // unchanged.
    return if (enc == null) xojostring(String(bytes, Charsets.ISO_8859_1), null) else xojostring(String(bytes, enc.charset), enc)
}

/**
 * Each byte prints as two uppercase hex digits, and %02X formats a Byte as unsigned, so -1 gives
 * FF.
 */
private fun hexof(bytes: ByteArray, insertSpaces: Boolean): xojostring =
    xojostring(bytes.joinToString(if (insertSpaces) " " else "") { "%02X".format(it) })

/**
 * A null block raises nilobjectexception instead of a NullPointerException.
 */
fun encodehex(bytes: memoryblock?, insertSpaces: Boolean): xojostring =
    hexof((bytes ?: throw nilobjectexception()).bytes, insertSpaces)

/**
 * Uses the text's bytes in its own encoding, so é in UTF-8 gives C3A9, or C3 A9 with spaces.
 */
fun encodehex(value: xojostring, insertSpaces: Boolean): xojostring = hexof(value.bytes(), insertSpaces)

/**
 * Whitespace is removed before pairing, so 'C3 A9' and 'C3A9' decode alike. Each pair must be
 * valid hex or toInt throws NumberFormatException.
 */
fun decodehex(hex: xojostring): memoryblock =
    memoryblock(hex.toString().filterNot { it.isWhitespace() }.chunked(2).map { it.toInt(16).toByte() }.toByteArray())

/** Percent-encodes the text's UTF-8, a space as %20. */
fun encodeurlcomponent(urlValue: xojostring): xojostring =
    xojostring(URLEncoder.encode(urlValue.toString(), "UTF-8").replace("+", "%20"))

/**
 * Plus signs become %2B first, because URLDecoder would turn a bare + into a space. So a+b decodes
 * to a+b, and a%20b decodes to a b.
 */
fun decodeurlcomponent(value: xojostring): xojostring =
    xojostring(URLDecoder.decode(value.toString().replace("+", "%2B"), "UTF-8"))

/**
 * Null for raw bytes, such as those from decodebase64 without an encoding.
 */
fun encoding(value: xojostring): textencoding? = value.textencoding

// Math

fun abs(value: xojonumber): xojonumber = xojonumber(Math.abs(value.toDouble()), _doubletype)
fun acos(value: xojonumber): xojonumber = xojonumber(Math.acos(value.toDouble()), _doubletype)
fun asin(value: xojonumber): xojonumber = xojonumber(Math.asin(value.toDouble()), _doubletype)
fun atan(value: xojonumber): xojonumber = xojonumber(Math.atan(value.toDouble()), _doubletype)
fun atan2(y: xojonumber, x: xojonumber): xojonumber = xojonumber(Math.atan2(y.toDouble(), x.toDouble()), _doubletype)
fun ceiling(value: xojonumber): xojonumber = xojonumber(Math.ceil(value.toDouble()), _doubletype)
fun cos(value: xojonumber): xojonumber = xojonumber(Math.cos(value.toDouble()), _doubletype)
fun exp(value: xojonumber): xojonumber = xojonumber(Math.exp(value.toDouble()), _doubletype)
fun floor(value: xojonumber): xojonumber = xojonumber(Math.floor(value.toDouble()), _doubletype)
/**
 * A negative base with a non-integer power, as in pow(-8, 1.0/3), gives NaN.
 */
fun pow(value: xojonumber, power: xojonumber): xojonumber = xojonumber(Math.pow(value.toDouble(), power.toDouble()), _doubletype)
fun sin(value: xojonumber): xojonumber = xojonumber(Math.sin(value.toDouble()), _doubletype)
fun sqrt(value: xojonumber): xojonumber = xojonumber(Math.sqrt(value.toDouble()), _doubletype)
fun tan(value: xojonumber): xojonumber = xojonumber(Math.tan(value.toDouble()), _doubletype)

/** Rounds halves away from zero. */
fun round(value: xojonumber): xojonumber =
    xojonumber(BigDecimal(value.toDouble()).setScale(0, RoundingMode.HALF_UP).toDouble(), _doubletype)

/** -1, 0 or 1. */
fun sign(value: xojonumber): xojonumber = xojonumber(Math.signum(value.toDouble()).toInt(), _integertype)

/**
 * Picks the largest by compareTo, which compares integers and doubles by value. The winner keeps
 * its own kind, so max(2, 2.5) returns the double 2.5, and on a tie the first of the equal values
 * wins.
 */
fun max(vararg nums: xojonumber): xojonumber = nums.max()

/**
 * Picks the smallest in the same way; min(1, 1.0) returns the first, the integer 1, because the
 * two compare equal.
 */
fun min(vararg nums: xojonumber): xojonumber = nums.min()

/** A random number in [0, 1). */
fun rnd(): xojonumber = xojonumber(Math.random(), _doubletype)

// JSON

private fun tojson(value: Any?): Any? = when (value) {
    // Nil becomes JSONObject.NULL, so a map entry holding nil stays as null instead of being
    // dropped by put. Variants unwrap recursively, map keys use toString, and numbers become Long
    // or Double by kind.
    null -> JSONObject.NULL
    is xojovariant -> tojson(value.variantvalue)
    is xojostring -> value.toString()
    is xojonumber -> if (value.kind == _integertype) value.toLong() else value.toDouble()
    is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), tojson(v)) } }
    is Iterable<*> -> JSONArray().apply { value.forEach { put(tojson(it)) } }
    else -> value
}

/** JSON of maps, arrays, text, numbers, booleans and nil; expanded indents it. */
fun generatejson(value: Any?, expanded: Boolean): xojostring {
    // Maps and iterables become JSONObject and JSONArray; any other value stays a scalar.
    val json = tojson(value)
    // toString(2) indents two spaces per level. A scalar goes through JSONStringer, which quotes
    // text, so hi gives "hi", and nil gives null.
    return xojostring(when (json) {
        is JSONObject -> if (expanded) json.toString(2) else json.toString()
        is JSONArray -> if (expanded) json.toString(2) else json.toString()
        else -> JSONStringer().value(json).toString()
    })
}

/**
 * Turns an org.json tree back into the program's types, recursing into every nested object and
 * array.
 */
private fun fromjson(json: Any?): Any? = when (json) {
    // JSON null and a missing value both become Kotlin null.
    null, JSONObject.NULL -> null
    is JSONObject -> LinkedHashMap<xojostring, xojovariant>().apply {
        // The map keeps the order that keys() returns, and each value is wrapped in a xojovariant.
        json.keys().forEach { put(xojostring(it), xojovariant(fromjson(json.get(it)))) }
    }
    is JSONArray -> xojoarray<xojovariant>().apply { for (i in 0 until json.length()) add(xojovariant(fromjson(json.get(i)))) }
    is String -> xojostring(json)
    is Int, is Long -> xojonumber((json as Number).toLong(), _integertype)
    is Number -> xojonumber(json.toDouble(), _doubletype)
    else -> json
}

/** Objects become maps and arrays xojoarrays, of xojovariants; text that is neither raises. */
fun parsejson(jsonText: xojostring): xojovariant {
    // Trimming lets whitespace come before the opening brace or bracket.
    val text = jsonText.toString().trim()
    return xojovariant(fromjson(when {
        // Only the first character picks the parser; malformed text after it makes the constructor
        // throw JSONException.
        text.startsWith("{") -> JSONObject(text)
        text.startsWith("[") -> JSONArray(text)
        else -> throw JSONException("Not a JSON object or array: $text")
    }))
}

// Types

private fun typecode(value: Any?): Int = when (value) {
    // Nil is 0. A list's code is 4096 plus its first element's code, and an empty list counts its
    // element as nil, so [1, 2] gives 4098 and [] gives 4096.
    null -> 0
    is xojovariant -> typecode(value.variantvalue)
    is xojonumber -> if (value.kind == _integertype) 2 else 5
    is xojostring, is String -> 8
    is Boolean -> 11
    is List<*> -> 4096 + typecode(value.firstOrNull())
    else -> 9
}

/** 0 nil, 2 integer, 5 double, 8 string, 9 object, 11 boolean, 4096 + the element type for arrays. */
fun vartype(value: xojovariant): xojonumber = xojonumber(typecode(value), _integertype)

/** Whether the value is a number, or text that is one. */
fun isnumeric(value: xojovariant): Boolean = when (val v = value.variantvalue) {
    is xojonumber -> true
    is xojostring, is String -> number.matches(v.toString().trim())
    else -> false
}

/**
 * Wraps the KClass so that callers can read its simple name.
 */
fun gettypeinfo(cls: KClass<*>): typeinfo = typeinfo(cls)

/** Shows the message with an OK button on the screen in front. */
fun messagebox(message: xojostring) {
    // currentActivity throws when no activity is recorded, so this needs a live screen. The OK
    // button has no listener, so pressing it only dismisses the dialog.
    AlertDialog.Builder(mobileapplication.currentActivity())
        .setMessage(message.toString())
        .setPositiveButton("OK", null)
        .show()
}
