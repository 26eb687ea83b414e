/*
 * Turns OkHttp websocket callbacks into at most one probe result. If the prober is not already
 * done, the first of onOpen or onFailure adds a timestamped timeline entry, passes the result to
 * the callback, and counts down the latch that the waiting check blocks on.
 */
package com.netease.yunxin.artemis.Network.websocket

import java.util.Date
import java.util.concurrent.CountDownLatch

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Settles a websocket check on the connection's first event: open is success (code 0) and closes
 * the socket; a failure gives the HTTP code of the answer, or -1 when there was none.
 */
class WebsocketProbeListener(
    private val prober: WebsocketProber,
    private val callback: WebsocketProber.ProbeCallback,
    private val timeline: MutableList<String>,
    private val latch: CountDownLatch,
    private val config: WebsocketProbeTarget
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        settle("onOpen", 0, true, "onOpen: $config")
        // 1000 is the WebSocket normal-closure code. The result is settled before the socket is
        // closed.
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        settle("onFailure", response?.code ?: -1, false, "onFailure: $config $t")
    }

    private fun settle(event: String, code: Int, success: Boolean, data: String) {
        // Checking and setting done under the prober's lock lets exactly one of two racing events
        // report. When cancel has already set done, this returns before the latch is counted down.
        synchronized(prober) {
            if (prober.done) {
                return
            }
            prober.done = true
        }
        timeline.add("$event " + Date().time)
        callback.notifyResult(code, success, data, timeline)
        latch.countDown()
    }
}
