/*
 * Checks tcpsocket against a real listening socket on the loopback address. Robolectric's
 * AsyncTask executor is set to run each background task at once, so each call's work is done when
 * it returns. A working connection is observed from the server side by reading lines, while failed
 * connections are expected to pass without raising anything.
 */
package com.privora.android

import java.net.InetAddress
import java.net.ServerSocket

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class TcpsocketTest {
    /**
     * Port 0 picks a free port, and the backlog is one. The 5-second accept timeout makes a broken
     * connect fail the test instead of hanging it.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 5000 }

    /** The background task runs as connect is called, so the socket is open when it returns. */
    @Before
    fun runTasksAtOnce() = ShadowPausedAsyncTask.overrideExecutor { it.run() }

    @After
    fun close() {
        // Resets the executor override so that later tests start with Robolectric's default
        // executor.
        ShadowPausedAsyncTask.reset()
        server.close()
    }

    @Test
    fun writesLinesToTheServerUntilDisconnected() {
        val socket = tcpsocket().apply { address = invoke("127.0.0.1"); port = server.localPort.invoke() }
        socket.connect()
        server.accept().use { peer ->
            peer.soTimeout = 5000
            val lines = peer.getInputStream().bufferedReader()
            socket.write(invoke("hello"))
            // readLine returns hello before world is written, so a line break follows each write.
            assertEquals("hello", lines.readLine())
            socket.write(invoke("world"))
            assertEquals("world", lines.readLine())
            socket.disconnect()
            // After disconnect, the peer reads end of stream, which readLine reports as null.
            assertNull(lines.readLine())
        }
    }

    @Test
    fun anUnreachableAddressGivesNoError() {
        // The .invalid domain never resolves, yet connect, write and disconnect raise nothing. The
        // second round connects to a closed port, which refuses the connection, with the same
        // result.
        val socket = tcpsocket().apply { address = invoke("no-such-host.invalid"); port = server.localPort.invoke() }
        socket.connect()
        socket.write(invoke("dropped"))
        socket.disconnect()
        server.close()
        socket.address = invoke("127.0.0.1")
        socket.connect()
        socket.write(invoke("dropped"))
        socket.disconnect()
    }
}
