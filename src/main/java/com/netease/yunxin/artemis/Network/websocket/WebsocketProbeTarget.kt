package com.netease.yunxin.artemis.Network.websocket

/**
 * Where a websocket check connects, and its time limits in ms.
 */
class WebsocketProbeTarget(val hostname: String, val port: String) {
    val connectTimeout = 5000L
    val readTimeout = 5000L
    val writeTimeout = 5000L
    val pingInterval = 0L

    /** How long the check waits for the connection's first event. */
    val timeout = 10000L

    fun url(): String = "ws://$hostname:$port"

    override fun toString(): String = "WebsocketProbeTarget(url=${url()}, timeout=$timeout)"
}
