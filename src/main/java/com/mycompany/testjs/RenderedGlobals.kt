/*
 * Holds top-level build flags and version values as globals, plus _app(), which casts the running
 * mobileapplication instance to app and fails with a cast exception otherwise.
 */
package com.mycompany.testjs

import com.privora.android._doubletype
import com.privora.android.invoke
import com.privora.android.mobileapplication
import com.privora.android.xojonumber
import com.privora.android.xojostring

val debugbuild: Boolean = false

val xojoversionstring: xojostring = invoke("2024r1")

val xojoversion: xojonumber = xojonumber(2024.01, _doubletype)

val targetmobilesimulator: Boolean = true

val targetmobiledevice: Boolean = true

fun _app(): app = mobileapplication.appInstance() as app
