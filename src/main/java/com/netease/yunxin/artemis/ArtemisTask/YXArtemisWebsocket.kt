/*
 * Probes whether a WebSocket connection to a host and port taken from the task parameters can be
 * opened, then reports the outcome as JSON. taskRun builds an OkHttp client with timeouts from
 * WebsocketProbeTarget, opens a socket with a WebsocketProbeListener, and blocks first on
 * connectLatch and then on the result latch. The callback's onResult writes mCode and rawData and
 * releases the result latch. aggregateResult must run after taskRun, because it reads those fields
 * and measures cost_time from the startMill set there.
 */
package com.netease.yunxin.artemis.ArtemisTask

import android.content.Context

import androidx.annotation.Keep

import com.netease.yunxin.artemis.Artemis.ArtemisReporter
import com.netease.yunxin.artemis.Artemis.BaseArtemisTask
import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback
import com.netease.yunxin.artemis.Network.websocket.WebsocketProbeListener
import com.netease.yunxin.artemis.Network.websocket.WebsocketProbeTarget
import com.netease.yunxin.artemis.Network.websocket.WebsocketProber

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@Keep
class YXArtemisWebsocket(
    taskName: String?,
    taskType: String?,
    taskId: String?,
    taskIndex: Int,
    taskParams: JSONObject?,
    taskVendor: String?,
    taskToken: String?,
    taskVendorResult: Int,
    taskDefaultErrCode: String?,
    context: Context?,
    reportAddr: String?,
    runTaskCallback: YXArtemisRunTaskCallback?
) : BaseArtemisTask(
    taskName,
    taskType,
    taskId,
    taskIndex,
    taskParams,
    taskVendor,
    taskToken,
    taskVendorResult,
    taskDefaultErrCode,
    reportAddr,
    runTaskCallback
) {
    /**
     * Stays 0 until taskRun runs. cost_time is measured from this value.
     */
    private var startMill: Long = 0
    /**
     * Placeholder until onResult or a timeout overwrites it. It is reported as the message only
     * when mCode is nonzero.
     */
    private var rawData = "nullRawData"
    /**
     * Keeps its placeholder if taskRun returns early because hostname or port is missing.
     */
    private var url: String? = "nullUrl"

    private var hostname: String? = null
    private var port: String? = null

    init {
        // A null taskParams throws at the !!, and a missing key makes getString throw. Both are
        // swallowed, leaving the field null so that taskRun returns early. If only "port" fails,
        // hostname stays set.
        try {
            hostname = taskParams!!.getString("hostname")
            port = taskParams.getString("port")
        } catch (e: Throwable) {
        }
    }

    override fun taskRun() {
        startMill = System.currentTimeMillis()
        // Returns without touching mCode, rawData or url, so aggregateResult reports whatever
        // those fields already hold.
        if (null == hostname || null == port) {
            return
        }
        // Released only by onResult. It is the final wait that guarantees a result exists before
        // taskRun returns.
        val latch = CountDownLatch(1)
        val config = WebsocketProbeTarget(hostname!!, port!!)
        url = config.url()
        val prober = WebsocketProber()
        val callback: WebsocketProber.ProbeCallback =
            object : WebsocketProber.ProbeCallback {
                override fun onResult(
                    code: Int,
                    success: Boolean,
                    data: String
                ) {
                    // Any successful probe becomes 0 whatever code was passed. A failure keeps the
                    // given code.
                    mCode = if (success) {
                        0
                    } else {
                        code
                    }
                    rawData = data
                    latch.countDown()
                }
            }
        // Shared with the listener and included in every failure notification. It starts with a
        // "newWebSocket <epoch ms>" entry.
        val timeline: MutableList<String> = ArrayList()
        try {
            // Handed to the listener. The wait below ends when it is counted down or when
            // config.timeout milliseconds pass.
            val connectLatch = CountDownLatch(1)
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.MILLISECONDS
            clientBuilder.connectTimeout(config.connectTimeout, unit)
            clientBuilder.readTimeout(config.readTimeout, unit)
            clientBuilder.writeTimeout(config.writeTimeout, unit)
            clientBuilder.pingInterval(config.pingInterval, unit)
            // The client and socket are stored on prober, and every failure path below calls
            // prober.cancel.
            prober.client = clientBuilder.build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(config.url())
            val request: Request = requestBuilder.build()
            timeline.add("newWebSocket " + Date().time)
            prober.socket = prober.client!!.newWebSocket(
                request,
                WebsocketProbeListener(
                    prober, callback, timeline, connectLatch, config
                )
            )
            var isAwait: Boolean
            try {
                isAwait = connectLatch.await(config.timeout, TimeUnit.MILLISECONDS)
                // A timed-out connect wait is reported as -110 with the config in the message.
                if (!isAwait) {
                    callback.notifyResult(
                        -110,
                        false,
                        "latch.await timeout: $config",
                        timeline
                    )
                    prober.cancel()
                }
            } catch (e: InterruptedException) {
                // An interrupted wait is reported as -111.
                callback.notifyResult(
                    -111,
                    false,
                    String.format("latch.await interrupted: %s %s", config, e),
                    timeline
                )
                prober.cancel()
            }
        } catch (e: Throwable) {
            // Any throwable while building the client, the request or the socket is reported as
            // -112.
            callback.notifyResult(
                -112,
                false,
                String.format("probe throw exception: %s %s", config, e),
                timeline
            )
            prober.cancel()
        }
        try {
            // allow extra time beyond the probe timeout for the result callback
            val await = latch.await(config.timeout + 10000L, TimeUnit.MILLISECONDS)
            if (!await) {
                // onResult never arrived within the bound. Values set by this method use -10 and
                // -11, which are distinct from the probe's own -110 to -112.
                mCode = -10
                rawData = "latch.await timeout"
            }
        } catch (e: Throwable) {
            mCode = -11
            rawData = "latch.await Throwable"
        }
    }

    override fun finishTask() {}

    override fun aggregateResult() {
        val endMill = System.currentTimeMillis()
        val status: String
        val message: String
        // Only 0 counts as success; for example, -110 yields "task_failed" with rawData as the
        // message.
        if (mCode == 0) {
            status = "connect success!"
            message = ""
        } else {
            message = rawData
            status = "task_failed"
        }
        val resultData = JSONObject()
        try {
            resultData.put("code", mCode)
            resultData.put("hostname", hostname ?: "")
            resultData.put("port", port ?: "")
            resultData.put("url", url ?: "")
            // For example, startMill 1000 and endMill 3500 give 2500. This includes both latch
            // waits.
            resultData.put("cost_time", endMill - startMill)
            resultData.put("message", message)
        } catch (ignored: Throwable) {
        }
        ArtemisReporter.getInstance()
            .report(this, status, resultData.toString(), mReportAddr)
    }
}
