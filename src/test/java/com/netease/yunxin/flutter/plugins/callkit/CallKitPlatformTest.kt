/*
 * Drives the CallKit Flutter plugin the way Dart would, through a real FlutterEngine with the
 * generated plugins registered and the NECallEngineImpl singleton underneath. api encodes a
 * CallKitApi call with the Pigeon codec and sends it on the plugin's channel, while the handlers
 * set up before each test decode every CallKitEventSink message and log it as event name plus one
 * described field. The engine singleton is destroyed before each test so call state does not carry
 * over.
 */
package com.netease.yunxin.flutter.plugins.callkit

import android.os.Looper
import com.netease.yunxin.flutter.plugins.callkit.pigeon.Pigeon
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallKitPlatformTest {
    private val events = mutableListOf<String>()
    private lateinit var flutter: FlutterEngine

    @Before
    fun registerAndListen() {
        NECallEngineImpl.sharedInstance().destroy()
        flutter = FlutterEngine(RuntimeEnvironment.getApplication())
        // Registration attaches CallKitPlatform to this engine; removing it in the last test is
        // what silences both directions.
        GeneratedPluginRegistrant.registerWith(flutter)
        val codec = Pigeon.CallKitEventSink.getCodec()
        for (event in listOf("onReceiveInvited", "onCallConnected", "onCallEnd", "onCallTypeChange")) {
            // Each sink message is answered with an empty reply, and only its first argument is
            // described.
            flutter.dartExecutor.setDartMessageHandler("dev.flutter.pigeon.CallKitEventSink.$event") { message, reply ->
                events.add(event + " " + describe((codec.decodeMessage(message) as List<*>)[0]))
                reply.reply(null)
            }
        }
    }

    /**
     * Reduces each event argument to one field, for example onCallEnd HANG_UP, so expected event
     * lists stay short.
     */
    private fun describe(arg: Any?): String = when (arg) {
        is Pigeon.NEInviteInfo -> arg.callerAccId
        is Pigeon.NECallInfo -> arg.callStatus.name
        is Pigeon.NECallEndInfo -> arg.reasonCode.name
        is Pigeon.NECallTypeChangeInfo -> arg.callType.name
        else -> arg.toString()
    }

    /** Dart calls a CallKitApi method: the decoded reply, or null for an empty one. */
    private fun api(method: String, vararg args: Any?): List<*>? {
        val codec = Pigeon.CallKitApi.getCodec()
        // The test relies on the reply arriving before sendFromDart returns; with no handler the
        // reply is null and so is the result.
        var answer: List<*>? = null
        flutter.dartExecutor.sendFromDart(
            "dev.flutter.pigeon.CallKitApi.$method", codec.encodeMessage(args.toList())
        ) { reply -> answer = reply?.let { codec.decodeMessage(it) as List<*> } }
        return answer
    }

    /**
     * Every API answer carries a SimpleResponse first, whose code is 0 on success and -1 for the
     * refused calls below.
     */
    private fun code(method: String, vararg args: Any?) = (api(method, *args)!![0] as Pigeon.SimpleResponse).code

    private fun callInfo() = api("getCallInfo")!![0] as Pigeon.NECallInfo

    /**
     * Setup runs first in every test, giving only the app key and the rtc uid.
     */
    private fun setup() = code("setup", Pigeon.NESetupConfig.Builder().setAppKey("key").setCurrentUserRtcUid(1L).build())

    @Test
    fun anInviteIsAcceptedAndHungUpOverTheChannels() {
        assertEquals(0L, setup())
        // The invite is injected on the engine directly; the asserts below expect caller uid 9 and
        // a VIDEO call type from it.
        NECallEngineImpl.sharedInstance().receiveInvite("bob", 9, 2, "x", "ch1")
        assertEquals(0L, code("accept"))
        val info = callInfo()
        assertEquals(Pigeon.NECallEngineStatus.IN_CALL, info.callStatus)
        assertEquals(9L, info.callerInfo!!.uid)
        assertEquals(Pigeon.NECallType.VIDEO, info.callType)
        assertEquals(0L, code("hangup", Pigeon.NEHangupParam.Builder().setChannelId("ch1").build()))
        // Once the call has ended, a second accept is refused with -1.
        assertEquals(-1L, code("accept"))
        assertEquals(listOf("onReceiveInvited bob", "onCallConnected IN_CALL", "onCallEnd HANG_UP"), events)
    }

    @Test
    fun anOutgoingCallTimesOut() {
        setup()
        // A 2000 ms timeout and 3 s of looper time end the outgoing call as TIME_OUT and return it
        // to IDLE, with no sink event while calling.
        assertEquals(0L, code("setTimeout", 2000L))
        val param = Pigeon.NECallParam.Builder().setAccId("bob").setCallType(Pigeon.NECallType.AUDIO).build()
        assertEquals(0L, code("call", param))
        assertEquals(Pigeon.NECallEngineStatus.CALLING, callInfo().callStatus)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(Pigeon.NECallEngineStatus.IDLE, callInfo().callStatus)
        assertEquals(listOf("onCallEnd TIME_OUT"), events)
    }

    @Test
    fun settingsRoundTripASwitchOutsideACallFailsAndDetachSilencesTheChannels() {
        setup()
        assertEquals(listOf(false), api("isSpeakerphoneOn"))
        assertEquals(0L, code("setSpeakerphoneOn", true))
        assertEquals(listOf(true), api("isSpeakerphoneOn"))
        val config = Pigeon.NECallConfig.Builder()
            .setEnableOffline(true).setEnableSwitchVideoConfirm(false).setEnableSwitchAudioConfirm(true).build()
        assertEquals(0L, code("setCallConfig", config))
        val back = api("getCallConfig")!![0] as Pigeon.NECallConfig
        assertEquals(listOf(true, false, true), listOf(back.enableOffline, back.enableSwitchVideoConfirm, back.enableSwitchAudioConfirm))
        val switch = Pigeon.NESwitchParam.Builder()
            .setCallType(Pigeon.NECallType.VIDEO).setState(Pigeon.NECallSwitchState.AGREE).build()
        // Switching call type is refused with -1 because no call is active.
        assertEquals(-1L, code("switchCallType", switch))

        // With the plugin removed, getVersion gets no reply and the injected invite sends no
        // event.
        flutter.plugins.remove(CallKitPlatform::class.java)
        assertNull(api("getVersion"))
        NECallEngineImpl.sharedInstance().receiveInvite("bob", 9, 2, "x", "ch1")
        assertEquals(emptyList<String>(), events)
    }
}
