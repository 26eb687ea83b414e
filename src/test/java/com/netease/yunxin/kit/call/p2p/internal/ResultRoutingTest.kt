/*
 * Checks where engine results and actions end up. DelegateStateAction and CallTypeChangeAction
 * choose a delegate method from their code. Engine operations report through an observer that
 * records each result code. The calls that reach the delegate land in the recorder list. Because
 * NECallEngineImpl is a shared singleton, every test first destroys it, fetches it again and
 * registers the recording delegate.
 */
package com.netease.yunxin.kit.call.p2p.internal

import com.netease.yunxin.kit.call.NEResultObserver
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultRoutingTest {
    /**
     * Both recorders write to this one list, so calls from the new and the legacy delegate
     * interleave in true order.
     */
    private val calls = mutableListOf<String>()
    private val delegate = recorder(NECallEngineDelegate::class.java, calls)
    private val legacy = recorder(NERTCCallingDelegate::class.java, calls)
    private val results = mutableListOf<Int>()
    /**
     * Keeps only the code of each result, in the order the results complete.
     */
    private val observer = NEResultObserver<CommonResult<*>> { results.add(it.code) }
    private lateinit var engine: NECallEngineImpl

    @Before
    fun freshEngine() {
        // Destroying before fetching lets each test start from an engine with no call, which later
        // checks of callStatus 0 depend on.
        NECallEngineImpl.sharedInstance().destroy()
        engine = NECallEngineImpl.sharedInstance()
        engine.addCallDelegate(delegate)
    }

    @Test
    fun delegateActionsReachTheDelegateTheirCodeSelects() {
        // On the new delegate, codes 0, 1 and 2 become onVideoMuted, onAudioMuted and
        // onVideoAvailable.
        for (code in 0..2) DelegateStateAction(code, "a", true).onAction(delegate)
        // On the legacy delegate, codes 3, 4, 5 and -7 become onVideoMuted, onAudioMuted,
        // onCameraAvailable and onAudioAvailable. Code 4 passes false, which shows that the flag
        // is forwarded unchanged.
        for (code in listOf(3, 4, 5, -7)) DelegateStateAction(code, "a", code != 4).onAction(legacy)
        // opCode 0 targets the new delegate and opCode 1 targets the legacy one, and the info
        // prints as type/state.
        CallTypeChangeAction(NECallTypeChangeInfo(2, 1), 0).onAction(delegate)
        CallTypeChangeAction(NECallTypeChangeInfo(1, 2), 1).onAction(legacy)
        assertEquals(
            listOf(
                "onVideoMuted(a,true)", "onAudioMuted(a,true)", "onVideoAvailable(a,true)",
                "onVideoMuted(a,true)", "onAudioMuted(a,false)", "onCameraAvailable(a,true)",
                "onAudioAvailable(a,true)", "onCallTypeChange(type 2/1)", "onCallTypeChange(type 1/2)"
            ),
            calls
        )
        // The code fixes the delegate type as well as the method, so handing over the other
        // delegate fails its cast.
        assertThrows(ClassCastException::class.java) { DelegateStateAction(0, "a", true).onAction(legacy) }
        assertThrows(ClassCastException::class.java) { DelegateStateAction(5, "a", true).onAction(delegate) }
    }

    @Test
    fun engineResultsMoveTheCallThroughTheObservers() {
        // accept (opCode 0), an agreed and an invited switch (1), then leave (2)
        engine.receiveInvite("bob", 9, 1, "x", "ch")
        engine.accept(observer)
        // Only the first switch, with state 1, reaches the delegate. The second switch, with state
        // 0, leaves callType at 2, as the next assertion shows.
        engine.switchCallType(2, 1, observer)
        engine.switchCallType(1, 0, observer)
        assertEquals(2, engine.callInfo.callType)
        // opCode 2 ends the call with reason 15 and returns the engine to status 0.
        ApiEventResultObserver(engine, CallEventReporter.CallKitApiEvent("leave"), observer, 2)
            .onResult(CommonResult(0, null, null))
        // any other opCode only answers
        ApiEventResultObserver(engine, CallEventReporter.CallKitApiEvent("invite"), observer, 7)
            .onResult(CommonResult(4, "m", null))
        // This is still 0 after the unrelated opCode, so that opCode does not touch the call
        // state.
        assertEquals(0, engine.callInfo.callStatus)
        assertEquals(
            listOf("onReceiveInvited(invite bob)", "onCallConnected(status 3)", "onCallTypeChange(type 2/1)", "onCallEnd(end 15)"),
            calls
        )
        // Accept, both switches and leave each pass on 0, and the final observer passes failure
        // code 4 through unchanged.
        assertEquals(listOf(0, 0, 0, 0, 4), results)
    }

    @Test
    fun hangupRejectCancelAndAFailedCallEndWithTheirReasons() {
        // accept(null) has no observer, so it adds no result code.
        engine.receiveInvite("bob", 9, 1, null, "ch")
        engine.accept(null)
        // Hanging up a connected call ends with reason 15, and hanging up an invite that was never
        // accepted ends with 13.
        engine.hangup("ch", observer)
        engine.receiveInvite("bob", 9, 1, null, "ch")
        engine.hangup("ch", observer)
        // Hanging up an outgoing call ends with 11. Calling an empty account fails with reason 7,
        // and the hangup and accept that follow both answer -1.
        engine.call("bob", 1, null, null, observer)
        engine.hangup("ch", observer)
        engine.call("", 1, null, null, observer)
        engine.hangup("ch", observer)
        engine.accept(observer)
        assertEquals(
            listOf("end 15", "end 13", "end 11", "end 7"),
            calls.filter { it.startsWith("onCallEnd") }.map { it.removePrefix("onCallEnd(").removeSuffix(")") }
        )
        assertEquals(listOf(0, 0, 0, 0, -1, -1, -1), results)
        // Pairing opCode 5 with a TerminalOptions argument makes onResult throw
        // ClassCastException, so a wrong pairing is only caught when a result arrives.
        val recorder = ApiRecorderResultObserver(engine, P2PInfoRecorder(engine.callInfo), TerminalOptions(observer), "c", 5)
        assertThrows(ClassCastException::class.java) { recorder.onResult(CommonResult(0, null, null)) }
    }
}
