/*
 * Each dispatcher wraps a Recorder with an index, and the index picks a relay that converts the
 * SDK result, progress or error before it reaches the callback. The first test covers indexes with
 * their own behaviour. The second test shows that index 99, which is not listed, falls to a
 * default relay that passes values unchanged. It also shows that a value of the wrong type for a
 * chosen relay throws ClassCastException.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubError

@RunWith(RobolectricTestRunner::class)
class DispatcherRoutingTest {

    /**
     * Every failure relay turns this error into onError with code 7, which the Recorder logs as
     * "err:7".
     */
    private val error = StubError(7, "d")

    @Test
    fun eachIndexReachesItsRelayAndTheCallback() {
        // Index 20 discards the value 3 and reports success with null.
        val removed = Recorder<Any>().also { TeamFriendSuccessDispatcher(it, 20).onSuccess(3) }
        assertEquals(listOf("ok"), removed.events)
        assertEquals(null, removed.value)
        val progress = Recorder<Any>().also { ProgressUpdateDispatcher(it, 1).onProgress(42) }
        assertEquals(listOf("p:42"), progress.events)
        // Index 10 passes the count 9 through as it is.
        val count = Recorder<Any>().also { FetchSuccessDispatcher(it, 10).onSuccess(9) }
        assertEquals(9, count.value)
        val message = V2NIMMessage("m")
        val inserted = Recorder<Any>().also { MessageUserInfoSuccessDispatcher(it, 12).onSuccess(message) }
        // Index 12 hands back the very same message instance.
        assertSame(message, inserted.value)
        val failed = Recorder<Any>().also { ProviderFailureDispatcher(it, 7).onFailure(error) }
        assertEquals(listOf("err:7"), failed.events)
    }

    @Test
    fun unlistedIndexesReachTheDefaultRelayAndWrongTypesThrow() {
        val created = V2NIMCreateTeamResult()
        val sent = V2NIMSendMessageResult(null)
        val successes = listOf(
            Recorder<Any>().also { FetchSuccessDispatcher(it, 99).onSuccess(null) },
            Recorder<Any>().also { MessageUserInfoSuccessDispatcher(it, 99).onSuccess(null) },
            Recorder<Any>().also { TeamFriendSuccessDispatcher(it, 99).onSuccess(null) },
            Recorder<Any>().also { ProviderSuccessDispatcher(it, 99).onSuccess(created) },
            Recorder<Any>().also { ProgressSuccessDispatcher(it, 99).onSuccess(sent) })
        // The default relays pass nulls and both SDK result objects through as the same instances.
        assertEquals(listOf(null, null, null, created, sent), successes.map { it.value })
        val failures = listOf(
            Recorder<Any>().also { FetchFailureDispatcher(it, 99).onFailure(error) },
            Recorder<Any>().also { TeamFriendFailureDispatcher(it, 99).onFailure(error) },
            Recorder<Any>().also { ProviderFailureDispatcher(it, 99).onFailure(error) },
            Recorder<Any>().also { ProgressFailureDispatcher(it, 99).onFailure(error) },
            Recorder<Any>().also { ProgressUpdateDispatcher(it, 99).onProgress(5) })
        // single() also fails if a relay fired a second event, so each relay must report exactly
        // once.
        assertEquals(listOf("err:7", "err:7", "err:7", "err:7", "p:5"), failures.map { it.events.single() })

        // Index 11 rejects an Int, and index 0 rejects a String, so these relays cast their input.
        assertThrows(ClassCastException::class.java) { ProviderSuccessDispatcher(Recorder<Any>(), 11).onSuccess(1) }
        assertThrows(ClassCastException::class.java) { MessageUserInfoSuccessDispatcher(Recorder<Any>(), 0).onSuccess("x") }
    }
}
