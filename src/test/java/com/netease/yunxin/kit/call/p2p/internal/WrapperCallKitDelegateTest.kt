/*
 * WrapperCallKitDelegate turns new-engine call events into callbacks on a legacy
 * NERTCCallingDelegate, here a recorder. The first test maps each end reason, seen from the caller
 * or the callee side, to the legacy callbacks it causes. The second test shows that RTC,
 * network-quality and local-action events are forwarded only between init and destroy. It also
 * shows that RTC uids are turned into account ids through a call snapshot the wrapper keeps, first
 * from onCallConnected and later from local action 1.
 */
package com.netease.yunxin.kit.call.p2p.internal

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo
import com.netease.yunxin.kit.call.p2p.model.NECallInfo
import com.netease.yunxin.kit.call.p2p.model.NERtcInfo
import com.netease.yunxin.kit.call.p2p.model.NESignalInfo
import com.netease.yunxin.kit.call.p2p.model.NEUserInfo
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackProxyMgr
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcStatsObserverProxyMgr
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WrapperCallKitDelegateTest {
    private val calls = mutableListOf<String>()
    /**
     * Every legacy callback the wrapper makes lands in calls.
     */
    private val wrapper = WrapperCallKitDelegate(recorder(NERTCCallingDelegate::class.java, calls))

    /** A call between caller alice (uid 1) and bob (uid 2), seen by current. */
    private fun inCall(current: String) = NECallInfo(
        "c1", current, NEUserInfo("alice", 1), NEUserInfo("bob", 2), 2,
        NESignalInfo("ch", "r1", "ch", "x", null), NERtcInfo("room", null, 7, 8), 3
    )

    @Before
    fun idleEngine() {
        // Starting from an engine with no call matters to the second test, which falls back to
        // reading the engine once its snapshot is dropped.
        NECallEngineImpl.sharedInstance().destroy()
    }

    @Test
    fun endReasonsMapToTheLegacyCallbacks() {
        // Reason 3 for the caller gives onUserBusy for the callee. Reason 2 gives timeOut for the
        // caller and onCancelByUserId for the callee. Reason 18 gives onError with 2001 and a
        // fixed text. Reasons 10, 11, 13, 15 and 21 give nothing.
        val table = listOf(
            Triple(3, "alice", listOf("onUserBusy(bob)")),
            Triple(2, "alice", listOf("timeOut()")),
            Triple(2, "bob", listOf("onCancelByUserId(alice)")),
            Triple(18, "alice", listOf("onError(2001,other client had accepted.,true)")),
        ) + listOf(10, 11, 13, 15, 21).map { Triple(it, "alice", emptyList<String>()) }
        for ((reason, current, expected) in table) {
            // Connecting gives the wrapper the snapshot it reads the peer's account from. The list
            // is cleared afterwards, so that only the end callbacks are compared.
            wrapper.onCallConnected(inCall(current))
            calls.clear()
            wrapper.onCallEnd(NECallEndInfo(reason, null, null))
            assertEquals("reason $reason as $current", expected, calls)
        }
    }

    @Test
    fun rtcNetworkAndLocalActionEventsPassOnlyBetweenInitAndDestroy() {
        // Before init, none of the manager events below would reach the recorder.
        wrapper.init()
        // Connecting after init also produces onUserEnter for the peer, bob.
        wrapper.onCallConnected(inCall("alice"))
        // The snapshot maps uid 2 to bob, so the up status 4 is recorded as "bob=4".
        NERtcStatsObserverProxyMgr.getInstance().onNetworkQuality(
            arrayOf(NERtcNetworkQualityInfo().apply { userId = 2; upStatus = 4 })
        )
        NERtcCallbackProxyMgr.getInstance().onJoinChannel(0, 7, 0, 1)
        // Reason 10 keeps the snapshot for one disconnect; then the idle engine is read.
        wrapper.onCallEnd(NECallEndInfo(10, null, null))
        // Only one onDisconnect(5) is expected from these two calls.
        NERtcCallbackProxyMgr.getInstance().onDisconnect(5)
        NERtcCallbackProxyMgr.getInstance().onDisconnect(5)
        assertEquals(
            listOf("onUserEnter(bob)", "onUserNetworkQuality(bob=4)", "onJoinChannel(alice,1,room,7)", "onDisconnect(5)"),
            calls
        )

        // Local action 1 snapshots the engine's call, which then outlives the engine.
        calls.clear()
        // Local action 1 takes the invite from carol (uid 5) as the new snapshot, so after the
        // engine is destroyed, audio start for uid 5 still resolves to carol.
        NECallEngineImpl.sharedInstance().receiveInvite("carol", 5, 1, null, "ch2")
        NECallLocalActionMgr.getInstance().notifyAction(1, 0, null)
        NECallEngineImpl.sharedInstance().destroy()
        NERtcCallbackProxyMgr.getInstance().onUserAudioStart(5)
        // After destroy, the new call from dave and the disconnect both go unreported, leaving
        // only carol's audio event.
        wrapper.destroy()
        NECallEngineImpl.sharedInstance().receiveInvite("dave", 6, 1, null, "ch3")
        NERtcCallbackProxyMgr.getInstance().onUserAudioStop(6)
        NERtcCallbackProxyMgr.getInstance().onDisconnect(5)
        assertEquals(listOf("onAudioAvailable(carol,true)"), calls)
    }
}
