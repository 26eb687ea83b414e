/*
 * Hosts the Flutter UI and, at launch, installs a handler on one method channel. The handler
 * depends on the launching intent. A notification payload or explicit sessionId and sessionType
 * extras install a SessionCallHandler, and with neither a default handler is installed instead.
 * Intents that arrive later with a notification payload are pushed to Dart through invokeMethod
 * rather than installed as a handler. Each extra is removed once read, so the same intent is not
 * handled twice.
 */
package com.elrelio.im

import android.content.Intent
import android.os.Bundle
import com.netease.nimlib.biz.c.j.v_2
import handler.SessionCallHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONException

class MainActivity: FlutterActivity() {
    private val channelName = "com.elrelio.im/channel"
    val pushMethodName = "pushMessage"
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      // This runs first. With true, it installs a SessionCallHandler for a notification payload
      // and reports whether a payload was parsed.
      val  handledPayload = handleSessionIntent(intent, true)
        val intent: Intent = intent
        var handledTask = false
        // Both extras must be present, though getStringExtra can still return null for either
        // value.
        if (intent.hasExtra("sessionId") && intent.hasExtra("sessionType")) {
            handledTask = true
            val sessionId = intent.getStringExtra("sessionId")
            val sessionType = intent.getStringExtra("sessionType")
            flutterEngine?.dartExecutor?.let {
                // If a payload handler was already set, this one replaces it, because a channel
                // name keeps only its most recently set handler.
                MethodChannel(it,channelName).setMethodCallHandler(SessionCallHandler(this, sessionId, sessionType, 1))
            }
            intent.removeExtra("sessionId")
            intent.removeExtra("sessionType")
        }

        // The fallback handler is installed only when neither the payload nor the extras produced
        // a handler.
        if (!handledPayload && !handledTask) {
            flutterEngine?.dartExecutor?.let {
                MethodChannel(it,channelName).setMethodCallHandler(v_2(this , 23))
            }

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The result is ignored here. For a running activity the session is sent to Dart as a
        // pushMessage call instead.
        handleSessionIntent(intent, false)
    }


    //处理消息通知传入的会话内容
    private fun handleSessionIntent(mainIntent: Intent, setMethodCallHandler: Boolean): Boolean {
        if (mainIntent.hasExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
            val sessionJsonStr =
                mainIntent.getStringExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")
            // The extra is removed before parsing, so a malformed payload is not parsed again on a
            // later call.
            mainIntent.removeExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")
            if (sessionJsonStr != null) {
                try {
                    val sessionJson = JSONArray(sessionJsonStr)
                    // Only the first array element is read. For example, sessionType 0 maps to
                    // "p2p" and any other number maps to "team".
                    val message = sessionJson.getJSONObject(0)
                    val sessionId = message["sessionId"] as String
                    val sessionType = message["sessionType"] as Int
                    val type: String = if (sessionType == 0) {
                        "p2p"
                    } else {
                        "team"
                    }
                    flutterEngine?.dartExecutor?.let {
                        if (setMethodCallHandler) {
                            MethodChannel(it,channelName).setMethodCallHandler(SessionCallHandler(this, sessionId, type, 0))
                        } else {
                            MethodChannel(it,channelName).invokeMethod(
                                pushMethodName,
                                mapOf("sessionId" to sessionId, "sessionType" to type)
                            )
                        }
                    }
                    // This returns true once parsing succeeds, even if flutterEngine is null and
                    // nothing was installed or sent.
                    return true
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }
}
