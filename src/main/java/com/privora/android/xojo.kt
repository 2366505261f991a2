/*
 * Gathers the package's top-level helper functions under one object so callers can write
 * xojo.name(...). Each member forwards its arguments unchanged to the package function of the same
 * name and returns that result. The only logic of its own is in the default argument values and in
 * the comparisonoptions enum, which maps integer codes to options and back.
 */
package com.privora.android

import com.privora.android.introspection.typeinfo

import java.util.NoSuchElementException

import kotlin.reflect.KClass

object xojo{
    /**
     * The package prefix is required: inside this object an unqualified call to a same-named
     * function would resolve to the member itself and recurse without end.
     */
    fun asc(value: xojostring): xojonumber{ return com.privora.android.asc(value) }
    fun chr(value: xojonumber): xojostring{ return com.privora.android.chr(value) }
    fun decodeurlcomponent(value: xojostring): xojostring{ return com.privora.android.decodeurlcomponent(value) }
    fun encodeurlcomponent(urlValue: xojostring): xojostring{ return com.privora.android.encodeurlcomponent(urlValue) }
    /**
     * When enc is null, the null is passed through unchanged and the package function decides what
     * it means.
     */
    fun decodebase64(value: xojostring, enc: textencoding? = null): xojostring {
        return com.privora.android.decodebase64(value, enc)
    }
    fun encoding(value: xojostring): textencoding? { return com.privora.android.encoding(value) }
    /**
     * When the caller omits lineWrap, the value 76 is passed on explicitly.
     */
    fun encodebase64(value: xojostring, lineWrap: xojonumber = invoke(76)): xojostring{
        return com.privora.android.encodebase64(value, lineWrap)
    }
    fun decodehex(hex: xojostring): memoryblock { return com.privora.android.decodehex(hex) }
    /**
     * This overload takes raw bytes, while the one below takes a string; both default to no spaces
     * between hex pairs.
     */
    fun encodehex(bytes: memoryblock?, insertSpaces: Boolean = false): xojostring{
        return com.privora.android.encodehex(bytes,insertSpaces)
    }
    fun encodehex(value: xojostring, insertSpaces: Boolean = false): xojostring{
        return com.privora.android.encodehex(value, insertSpaces)
    }
    fun vartype(value: xojovariant):xojonumber{return com.privora.android.vartype(value)}
    fun gettypeinfo(cls : KClass<*>) : typeinfo { return com.privora.android.gettypeinfo(cls) }
    fun format(num: xojonumber, spec: xojostring): xojostring{return com.privora.android.format(num, spec)}
    /**
     * Expression-bodied members like this one take their return type from the package function
     * they call.
     */
    fun messagebox(message: xojostring) = com.privora.android.messagebox(message)
    fun generatejson(value: Any?, expanded: Boolean = false):xojostring{
        return com.privora.android.generatejson(value,expanded)
    }
    fun parsejson(jsonText: xojostring): xojovariant { return com.privora.android.parsejson(jsonText) }
    fun abs(value: xojonumber) = com.privora.android.abs(value)
    fun acos(value: xojonumber): xojonumber = com.privora.android.acos(value)
    fun asin(value: xojonumber) = com.privora.android.asin(value)
    fun atan(value: xojonumber) = com.privora.android.atan(value)
    fun atan2(y: xojonumber, x: xojonumber) = com.privora.android.atan2(y,x)
    fun bin(value: xojonumber) = com.privora.android.bin(value)
    fun cdbl(value: xojostring)= com.privora.android.cdbl(value)
    fun ceiling(value: xojonumber) = com.privora.android.ceiling(value)
    fun clong(value: xojostring) = com.privora.android.clong(value)
    fun cos(value: xojonumber) = com.privora.android.cos(value)
    fun exp(value: xojonumber) = com.privora.android.exp(value)
    fun floor(value: xojonumber) = com.privora.android.floor(value)
    fun hex(value: xojonumber) =  com.privora.android.hex(value)
    fun isnumeric(value: xojovariant) = com.privora.android.isnumeric(value)
    /**
     * The spread operator is needed to pass the received array on as separate vararg arguments.
     */
    fun max(vararg nums: xojonumber) = com.privora.android.max(*nums)
    fun min(vararg nums: xojonumber) = com.privora.android.min(*nums)
    fun oct(value: xojonumber) = com.privora.android.oct(value)
    fun pow(value: xojonumber, power: xojonumber) = com.privora.android.pow(value,power)
    fun rnd() = com.privora.android.rnd()
    fun round(value: xojonumber) = com.privora.android.round(value)
    fun sign(value: xojonumber) = com.privora.android.sign(value)
    fun sin(value: xojonumber) = com.privora.android.sin(value)
    fun sqrt(value: xojonumber) = com.privora.android.sqrt(value)
    fun tan(value: xojonumber) = com.privora.android.tan(value)
    fun str(value: xojonumber, format: xojostring = invoke("")) = com.privora.android.str(value,format)
    /**
     * The leading underscore is needed because val is a Kotlin keyword.
     */
    fun _val(value: xojostring) = com.privora.android._val(value)
    fun endofline() = com.privora.android.endofline()

    /**
     * Each option carries the integer code that IntegerValue reports.
     */
    enum class comparisonoptions(val value: xojonumber) : _EnumInteger {
        casesensitive(invoke(1)),caseinsensitive(invoke(0));
        companion object { operator fun invoke(value: xojonumber): comparisonoptions {
            // Searches the options linearly using xojonumber equality. For example, 0 gives
            // caseinsensitive, and any value other than 0 or 1 falls through to the exception.
            comparisonoptions.values().forEach{ if (it.value == value) return it }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }}
        // Returns the stored code, 1 or 0, to satisfy _EnumInteger.
        override fun IntegerValue(): xojonumber = value
    }
}
