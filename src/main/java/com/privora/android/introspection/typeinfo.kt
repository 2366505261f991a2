package com.privora.android.introspection

import com.privora.android.xojostring

import kotlin.reflect.KClass

/** A class and its name. */
class typeinfo(val cls: KClass<*>) {
    /**
     * The simple name has no package, and is empty for an anonymous class.
     */
    val name: xojostring
        get() = xojostring(cls.java.simpleName)
}
