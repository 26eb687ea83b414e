/*
 * Starts MainActivity under Robolectric with intents that carry a notification payload or
 * sessionId and sessionType extras, then asks for the session over DartSide.CHANNEL the way Dart
 * would. The session is answered only to pushMessage. The extras win over the payload, and both
 * are removed from the intent once read. A later intent with a payload is pushed to Dart instead
 * of being answered, and it leaves the session answered at start unchanged.
 */
package com.elrelio.im

import android.content.Intent
import io.flutter.plugin.common.FlutterException
import com.netease.nimlib.biz.c.j.v_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The payload in this extra is a JSON array of objects, each with a sessionId and a numeric
     * sessionType.
     */
    private val payloadKey = "com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT"

    private fun intent(payload: String? = null, sessionId: String? = null, sessionType: String? = null) =
        Intent().apply {
            payload?.let { putExtra(payloadKey, it) }
            sessionId?.let { putExtra("sessionId", it) }
            sessionType?.let { putExtra("sessionType", it) }
        }

    /**
     * setup() takes the activity through its start-up lifecycle, so the intent has been read
     * before any question is sent.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun ask(activity: MainActivity, method: String = "pushMessage") =
        DartSide.call(activity.flutterEngine!!.dartExecutor, DartSide.CHANNEL, method)

    @Test
    fun notificationPayloadAnswersTheSessionAndIsConsumed() {
        val intent = intent("""[{"sessionId":"u1","sessionType":0}]""")
        val activity = start(intent).get()

        // A numeric sessionType of 0 is answered as p2p.
        assertEquals(mapOf("sessionId" to "u1", "sessionType" to "p2p"), ask(activity))
        // The payload is removed from the very Intent passed in.
        assertFalse(intent.hasExtra(payloadKey))
        // Any other method gets no reply at all, not even a not-implemented answer.
        assertSame(DartSide.NO_REPLY, ask(activity, "other"))
        // Types 1 and 5 both map to team.
        for (type in listOf(1, 5)) {
            val other = start(intent("""[{"sessionId":"t$type","sessionType":$type}]""")).get()
            assertEquals(mapOf("sessionId" to "t$type", "sessionType" to "team"), ask(other))
        }
    }

    @Test
    fun sessionExtrasAreAnsweredRemovedAndWinOverAPayload() {
        val intent = intent(sessionId = "s2", sessionType = "team")
        assertEquals(mapOf("sessionId" to "s2", "sessionType" to "team"), ask(start(intent).get()))
        assertFalse(intent.hasExtra("sessionId") || intent.hasExtra("sessionType"))

        // With both present, the extras win over the payload's u1.
        val both = start(intent("""[{"sessionId":"u1","sessionType":0}]""", "s2", "team")).get()
        assertEquals(mapOf("sessionId" to "s2", "sessionType" to "team"), ask(both))
    }

    @Test
    fun withoutASessionTheFallbackAnswersUnitWhichTheChannelCannotEncode() {
        // No payload, an empty array, text that isn't JSON, and an object without a sessionId all
        // leave no session.
        for (payload in listOf(null, "[]", "not json", """[{"sessionType":0}]""")) {
            val intent = intent(payload)
            val activity = start(intent).get()
            assertFalse(intent.hasExtra(payloadKey))
            val answer = ask(activity)
            // Dart sees an error envelope with code error instead of a value.
            assertTrue("$payload gave $answer", answer is FlutterException && answer.code == "error")
            assertSame(DartSide.NO_REPLY, ask(activity, "other"))
        }
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = fail()
            override fun notImplemented() = fail()
        }
        // Built directly on an activity with 23 to see the answer before the channel encodes it:
        // Unit for pushMessage, and nothing for other methods.
        val fallback = v_2(start(intent()).get(), 23)
        fallback.onMethodCall(MethodCall("pushMessage", null), result)
        fallback.onMethodCall(MethodCall("other", null), result)
        assertEquals(listOf(Unit), answers)
    }

    @Test
    fun newIntentWithAPayloadIsPushedToDartOnce() {
        val controller = start(intent(sessionId = "s2", sessionType = "team"))
        val activity = controller.get()
        // Installed after start-up, so only pushes caused by the new intents below are recorded.
        val received = DartSide.record(activity.flutterEngine!!.dartExecutor, DartSide.CHANNEL)

        val next = intent("""[{"sessionId":"u3","sessionType":1}]""")
        controller.newIntent(next)
        // Delivering the same Intent again pushes nothing, because its payload was removed on the
        // first delivery.
        controller.newIntent(next)
        // A new intent with only session extras is not pushed.
        controller.newIntent(intent(sessionId = "s4", sessionType = "p2p"))

        assertEquals(1, received.size)
        assertEquals("pushMessage", received[0].method)
        assertEquals(mapOf("sessionId" to "u3", "sessionType" to "team"), received[0].arguments)
        // The answer to pushMessage is still the session from the starting intent.
        assertEquals(mapOf("sessionId" to "s2", "sessionType" to "team"), ask(activity))
    }
}
