package com.privora.android

/** A value of any type. */
class xojovariant(val variantvalue: Any?)

/**
 * As a List, typecode reports it as an array of its first element's type.
 */
class xojoarray<T> : ArrayList<T>()

/** A block of bytes. */
class memoryblock(val bytes: ByteArray)

/** An enumeration whose entries stand for integers. */
interface _EnumInteger {
    /**
     * The integer behind the entry.
     */
    fun IntegerValue(): xojonumber
}

/** The name, type and writability that a member has in the original project. */
annotation class XojoIntrospection(val OrigName: String = "", val OrigType: String = "", val CanWrite: Boolean = true)

/**
 * Raised by encodehex on a nil block.
 */
class nilobjectexception : RuntimeException()

class illegalcastexception : RuntimeException()

/** Does nothing. */
fun _nop() {
}
