package com.privora.android

import java.nio.charset.Charset

fun invoke(value: String): xojostring = xojostring(value)

/** A colour as `&h` and eight hex digits. */
fun tostring(c: Int): xojostring = xojostring(String.format("&h%08X", c))

/** The character set that a text is held in. */
class textencoding(val charset: Charset) {
    // Encodings are equal when their charsets are.
    override fun equals(other: Any?): Boolean = other is textencoding && other.charset == charset
    override fun hashCode(): Int = charset.hashCode()
}

private val utf8 = textencoding(Charsets.UTF_8)

/**
 * A text with its encoding: UTF-8 for text, none for raw bytes, which are held one character a
 * byte.
 */
class xojostring internal constructor(private val text: String, val textencoding: textencoding?) {
    // Plain text is UTF-8.
    constructor(value: String) : this(value, utf8)
    constructor(value: xojostring) : this(value.text, value.textencoding)

    /** The bytes that the text stands for. */
    internal fun bytes(): ByteArray = text.toByteArray(textencoding?.charset ?: Charsets.ISO_8859_1)

    // Two raw texts stay raw; mixed encodings give UTF-8.
    operator fun plus(other: xojostring): xojostring =
        xojostring(text + other.text, if (textencoding == other.textencoding) textencoding else utf8)

    fun isempty(): Boolean = text.isEmpty()

    // The encoding is ignored, so raw and UTF-8 forms of the same characters are equal.
    override fun equals(other: Any?): Boolean = other is xojostring && other.text == text
    override fun hashCode(): Int = text.hashCode()
    override fun toString(): String = text
}
