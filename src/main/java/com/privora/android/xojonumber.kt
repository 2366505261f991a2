package com.privora.android

/** The kinds of xojonumber: an integer truncates what it is given, a double keeps its fraction. */
const val _integertype: Int = 0
/**
 * The integer kind is 0 and the double kind is 1.
 */
const val _doubletype: Int = 1

fun get_integertype(): Int = _integertype

/** An integer number. */
fun invoke(value: Int): xojonumber = xojonumber(value, _integertype)

/** An integer number, as in `1.invoke()`. */
@JvmName("toxojonumber")
operator fun Int.invoke(): xojonumber = xojonumber(this, _integertype)

/** A number of one kind: an integer, held whole, or a double. Numbers of either kind compare by value. */
class xojonumber private constructor(internal val kind: Int, private val whole: Long, private val real: Double) :
    Comparable<xojonumber> {

    // A Long keeps its whole value, with the double beside it.
    constructor(value: Long, kind: Int) : this(kind, value, value.toDouble())
    constructor(value: Int, kind: Int) : this(value.toLong(), kind)
    // The whole part truncates toward zero: 2.9 gives 2 and -2.9 gives -2. An integer kind also
    // drops the fraction from the double, so it reads back as 2.0.
    constructor(value: Double, kind: Int) :
        this(kind, value.toLong(), if (kind == _integertype) value.toLong().toDouble() else value)
    constructor(value: Float, kind: Int) : this(value.toDouble(), kind)
    constructor(value: xojonumber, kind: Int) :
        this(kind, value.whole, if (kind == _integertype) value.whole.toDouble() else value.real)

    private val isinteger: Boolean
        get() = kind == _integertype

    // Values beyond the Int range wrap.
    fun toInt(): Int = whole.toInt()
    fun toLong(): Long = whole
    fun toFloat(): Float = real.toFloat()
    fun toDouble(): Double = real

    override operator fun compareTo(other: xojonumber): Int {
        // Two integers compare as longs, so values above 2^53 stay exact.
        if (isinteger && other.isinteger) return whole.compareTo(other.whole)
        // Mixed kinds compare as doubles, so integer 2 equals 2.0.
        return if (real < other.real) -1 else if (real > other.real) 1 else 0
    }

    operator fun compareTo(other: Long): Int = compareTo(xojonumber(other, _integertype))

    // Integer products wrap silently on overflow.
    operator fun times(other: xojonumber): xojonumber =
        if (isinteger && other.isinteger) xojonumber(whole * other.whole, _integertype)
        else xojonumber(real * other.real, _doubletype)

    operator fun unaryMinus(): xojonumber =
        if (isinteger) xojonumber(-whole, _integertype) else xojonumber(-real, _doubletype)

    // Equal by value across kinds, so the hash comes from the double.
    override fun equals(other: Any?): Boolean = other is xojonumber && compareTo(other) == 0

    // Adding 0.0 turns -0.0 into 0.0, which equals it
    override fun hashCode(): Int = (real + 0.0).hashCode()

    // A double prints with its fraction, as "2.0".
    override fun toString(): String = if (isinteger) whole.toString() else real.toString()
}
