/*
 * Opens a TCP connection on a background AsyncTask and sends text lines over it. connect() hands
 * the object itself to the inner task, which builds a Socket from address and port and stores a
 * PrintWriter and a BufferedReader back on the outer object. write() and disconnect() then work
 * only through those two shared stream fields. A write made before the background connection has
 * finished finds the writer null and sends nothing.
 */
package com.privora.android

import android.os.AsyncTask

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.Socket

open class tcpsocket: socketcore(){

    /**
     * Assigned only from doInBackground on the task's thread, and null until a connection
     * succeeds.
     */
    private var mSocketBufferIn : BufferedReader? = null
    private var mSocketBufferOut : PrintWriter? = null

    /**
     * Read as the host name when the task opens the Socket.
     */
    var address: xojostring = invoke("")
    val bytesavailable: xojonumber = invoke(0)
    val byteslefttosend: xojonumber = invoke(0)
    val remoteaddress: xojostring = invoke("")

    override fun connect(){
        // A new task is built on every call because an AsyncTask instance can be executed only
        // once; passing this gives it the address and port.
        async().execute(this)
    }

    fun disconnect(){
        mSocketBufferOut?.close()
        mSocketBufferIn?.close()
    }

    fun lookahead(){

    }

    fun listen(){

    }

    fun read(){

    }

    fun write(data: xojostring){
        // Each write runs on its own new thread so the caller never blocks on network output; the
        // order on the wire of separate writes is therefore not fixed by call order.
        Thread(Runnable() {
            if (mSocketBufferOut != null) {
                // println appends a line separator, and the flush is needed because the writer was
                // created without autoflush.
                mSocketBufferOut?.println(data.toString())
                mSocketBufferOut?.flush()
            }
        }).start()
    }

    // Internal classes and methods
    // ----------------------------------------------------------------------------------------

    inner class async: AsyncTask<tcpsocket, progressMessage, postResult>() {

        private var _socket: Socket? = null

        override fun doInBackground(vararg tcpconn: tcpsocket): postResult? {
            // Only the first vararg element is used.
            val tcpsocket = tcpconn[0]
            try {
                // A host that cannot be resolved or reached leaves the socket null; the exception
                // is swallowed and no error reaches the caller.
                _socket = Socket(tcpsocket.address.toString(), tcpsocket.port.toInt())
                tcpsocket.mSocketBufferOut = PrintWriter(_socket!!.getOutputStream())
                tcpsocket.mSocketBufferIn = BufferedReader(InputStreamReader(_socket!!.getInputStream()))
            } catch (e: IOException) {

            }

            // The result is always null, so onPostExecute never receives a postResult.
            return null
        }

        override fun onPostExecute(result: postResult?) {
            super.onPostExecute(result)
        }

        override fun onProgressUpdate(vararg progress: progressMessage) {
        }

    }

    inner class progressMessage(var Receiving : Boolean = true, var BytesReceived : Long = 0, var BytesSent : Long = 0, var BytesLeft : Long = 0, var  TotalBytes : Long = 0, var Data : String = "", var url : String = "", var statusCode : Int = 0)
    inner class postResult(var url: String = "", var statusCode: Int = 0, var file : File? = null)
}
