package com.privora.android

/** What a socket has in common: its port, and connecting. */
abstract class socketcore {
    /**
     * Starts at integer 0; each socket supplies connect.
     */
    var port: xojonumber = xojonumber(0, _integertype)

    abstract fun connect()
}
