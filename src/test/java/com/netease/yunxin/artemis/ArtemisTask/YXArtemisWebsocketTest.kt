/*
 * Runs YXArtemisWebsocket against two local MockWebServer instances: one is the websocket endpoint
 * and the other receives the JSON report the task posts. check builds the task parameters, runs
 * the task on the test thread, requires the completion callback to have fired once with the task
 * id, and returns the parsed report body. The tests then read the report's status and data block
 * for an upgraded connection, a plain HTTP reply, a refused port and a missing port.
 */
package com.netease.yunxin.artemis.ArtemisTask

import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YXArtemisWebsocketTest {
    /**
     * Both servers bind to the loopback address given as hostname, so the report's hostname and
     * url match it.
     */
    private val localhost = InetAddress.getByName("127.0.0.1")
    private val server = MockWebServer()
    private val reports = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        reports.shutdown()
    }

    /** Runs the task against 127.0.0.1 and the port, and returns the one report it posted. */
    private fun check(port: String?): JSONObject {
        // The queued empty response answers the report POST; takeRequest waits at most five
        // seconds and the !! fails the test if no report arrived.
        reports.enqueue(MockResponse())
        val params = JSONObject().put("hostname", "127.0.0.1")
        // Leaving out the port gives the task no usable url, which the last test sees as url
        // nullUrl and code -1.
        if (port != null) params.put("port", port)
        val completed = mutableListOf<String>()
        YXArtemisWebsocket(
            "ws", "websocket", "t1", 3, params, "vendor", "token", 0, null, null,
            reports.url("/report").toString(), YXArtemisRunTaskCallback { completed.add(it) }
        ).run()
        assertEquals(listOf("t1"), completed)
        val request = reports.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        return JSONObject(request.body.readUtf8())
    }

    @Test
    fun anUpgradedConnectionIsReportedAsSuccess() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            // When the client starts closing, the server answers with a normal 1000 close.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }
        }))
        // Port 0 lets the system pick a free port, read back through server.port.
        server.start(localhost, 0)
        val report = check("${server.port}")
        // The report echoes the constructor arguments under fixed keys, and task_index stays the
        // Int 3 in the JSON.
        assertEquals(listOf("t1", "ws", "websocket", 3, "vendor", "token", "connect success!"),
            listOf("task_id", "task_name", "task_type", "task_index", "vendor", "token", "status").map { report.get(it) })
        val data = report.getJSONObject("data")
        assertEquals(0, data.getInt("code"))
        assertEquals("127.0.0.1", data.getString("hostname"))
        assertEquals("${server.port}", data.getString("port"))
        assertEquals("ws://127.0.0.1:${server.port}", data.getString("url"))
        assertEquals("", data.getString("message"))
        assertTrue(data.getLong("cost_time") >= 0)
    }

    @Test
    fun noUpgradeAClosedPortAndNoPortAreReportedAsFailures() {
        // A plain response without the upgrade fails the handshake, reported as code 200 with a
        // message starting onFailure.
        server.enqueue(MockResponse())
        server.start(localhost, 0)
        val plain = check("${server.port}")
        assertEquals("task_failed", plain.getString("status"))
        assertEquals(200, plain.getJSONObject("data").getInt("code"))
        assertTrue(plain.getJSONObject("data").getString("message").startsWith("onFailure"))

        // Binding a free port and closing it at once gives a port that refuses the connect, which
        // the report shows as code -1.
        val closedPort = ServerSocket(0, 1, localhost).use { it.localPort }
        assertEquals(-1, check("$closedPort").getJSONObject("data").getInt("code"))

        val noPort = check(null)
        assertEquals("task_failed", noPort.getString("status"))
        assertEquals(-1, noPort.getJSONObject("data").getInt("code"))
        assertEquals("nullUrl", noPort.getJSONObject("data").getString("url"))
    }
}
