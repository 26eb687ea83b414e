/*
 * Replies to one method channel call with the session id and type captured when the handler was
 * built. The activity supplies the method name to match against.
 */
package handler

import android.app.Activity
import com.elrelio.im.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers Dart's question for the session the app was opened with. [source] tells where the
 * session came from: 0 the notification payload, 1 the intent extras.
 */
class SessionCallHandler(
    private val activity: Activity,
    private val sessionId: String?,
    private val sessionType: String?,
    private val source: Int,
) : MethodChannel.MethodCallHandler {
    /**
     * The cast to the main activity reads the push method name on every call, so the name is
     * compared as it stands at call time.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only the push method is answered; any other call gets no reply.
        if (call.method == (activity as MainActivity).pushMethodName) {
            // Both map values may be null because the session fields are nullable; Dart then
            // receives nulls under both keys.
            result.success(mapOf("sessionId" to sessionId, "sessionType" to sessionType))
        }
    }
}
