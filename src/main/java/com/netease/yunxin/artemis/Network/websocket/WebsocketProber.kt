/*
 * Shared state of one websocket check. The listener and cancel both set done, and once done is set
 * no further result is reported.
 */
package com.netease.yunxin.artemis.Network.websocket

import okhttp3.OkHttpClient
import okhttp3.WebSocket

/**
 * One websocket check: its client and socket, and whether its outcome is settled.
 */
class WebsocketProber {
    var client: OkHttpClient? = null
    var socket: WebSocket? = null

    /** Set by the first connection event or by cancel; later events are dropped. */
    @Volatile
    var done = false

    fun cancel() {
        done = true
        // The safe call lets cancel run before the socket exists; in that case it only marks the
        // check done.
        socket?.cancel()
    }

    interface ProbeCallback {
        fun onResult(code: Int, success: Boolean, data: String)

        /** Hands on the result with the check's timeline appended to data. */
        fun notifyResult(code: Int, success: Boolean, data: String, timeline: List<String>) =
            onResult(code, success, "$data timeline=$timeline")
    }
}
