/*
 * Exercises the notification centers under Robolectric: each post method queues its callback on
 * the main looper, and listeners see it only after idle drains the looper. Listeners are recorders
 * appending every call to one shared log, so each test compares that log with an expected call
 * list. The cloud conversation and group centers deliver only after NimCore.init with true, while
 * the local, AI and passthrough centers deliver after a reset too; several post methods drop null
 * or empty input. The centers are reached statically, so every test registers cleanups that remove
 * its listeners, and NimCore is reset around each test.
 */
package com.netease.nimlib.v2.notification

import android.os.Looper.getMainLooper
import com.netease.nimlib.NimCore
import com.netease.nimlib.dispatch.DispatchTask
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubError

@RunWith(RobolectricTestRunner::class)
class NotificationCentersTest {
    /**
     * All recorders in a test write to this one list, so its order is the order callbacks fired
     * across every listener.
     */
    private val log = mutableListOf<List<Any?>>()
    /**
     * Removal actions run after each test so a listener registered in a static center cannot
     * receive events from later tests.
     */
    private val cleanups = mutableListOf<() -> Unit>()

    /**
     * Starting from a reset core means the gated centers drop posts until a test calls init.
     */
    @Before
    fun notReady() = NimCore.reset()

    @After
    fun removeListeners() {
        cleanups.forEach { it() }
        NimCore.reset()
    }

    /**
     * Posted callbacks are delivered only when this drains the paused main looper.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * Builds one expected log entry in the recorder's format: method name, then arguments.
     */
    private fun call(vararg parts: Any?) = parts.toList()

    private fun conversation(id: String) = object : V2NIMConversation {
        override fun getConversationId() = id
    }

    private fun localConversation(id: String) = object : V2NIMLocalConversation {
        override fun getConversationId() = id
    }

    /** The nine callbacks of one pass through the nine post methods, in posting order. */
    private fun conversationCallbacks(
        error: Any, created: Any, deletedId: String, changed: Any,
        unread: Int, filter: Any, filtered: Int, readId: String?, readTime: Long,
    ) = listOf(
        call("onSyncStarted"),
        call("onSyncFinished"),
        call("onSyncFailed", error),
        call("onConversationCreated", created),
        call("onConversationDeleted", listOf(deletedId)),
        call("onConversationChanged", changed),
        call("onTotalUnreadCountChanged", unread),
        call("onUnreadCountChangedByFilter", filter, filtered),
        call("onConversationReadTimeUpdated", readId, readTime),
    )

    @Test
    fun aiResultsReachListenersOnlyAfterTheLooperRunsAndNullToo() {
        // A second add of the same listener returns false, so it is registered once and gets each
        // event once.
        val listener = recorder(V2NIMAIListener::class.java, log)
        cleanups += { AINotificationCenter.removeListener(listener) }
        assertTrue(AINotificationCenter.addListener(listener))
        assertFalse(AINotificationCenter.addListener(listener))
        val result = V2NIMAIModelCallResult()

        // The empty log right after posting shows delivery waits for the looper; the null stream
        // result is still delivered, unlike a null passthrough notify.
        AINotificationCenter.postModelCall(result)
        AINotificationCenter.postModelStreamCall(null)
        assertEquals(emptyList<Any>(), log)
        idle()
        assertEquals(listOf(call("onProxyAIModelCall", result), call("onProxyAIModelStreamCall", null)), log)

        // A second remove returns false, and a post after removal leaves the log at its two
        // earlier entries.
        assertTrue(AINotificationCenter.removeListener(listener))
        assertFalse(AINotificationCenter.removeListener(listener))
        AINotificationCenter.postModelCall(result)
        idle()
        assertEquals(2, log.size)
    }

    @Test
    fun passthroughDropsNullAndListenerChangesInACallbackCountFromTheNextEvent() {
        val late = recorder(V2NIMPassthroughListener::class.java, log)
        // lateinit lets the recorder's callback refer to the listener it belongs to.
        lateinit var first: V2NIMPassthroughListener
        // On its first call this listener adds late and removes itself; the expected log shows
        // late does not get the event being delivered, and first gets no later ones.
        first = recorder(V2NIMPassthroughListener::class.java, log) {
            PassthroughNotificationCenter.addListener(late)
            PassthroughNotificationCenter.removeListener(first)
        }
        cleanups += { PassthroughNotificationCenter.removeListener(late) }
        cleanups += { PassthroughNotificationCenter.removeListener(first) }
        PassthroughNotificationCenter.addListener(first)
        val one = V2NIMProxyNotify()
        val two = V2NIMProxyNotify()

        // The null notify is dropped, so only one reaches the log.
        PassthroughNotificationCenter.postProxyNotify(null)
        PassthroughNotificationCenter.postProxyNotify(one)
        idle()
        assertEquals(listOf(call("onProxyNotify", one)), log)

        PassthroughNotificationCenter.postProxyNotify(two)
        // Running a DispatchTask directly delivers two at once, before the queued post runs on
        // idle, so late logs two twice; the two entries are equal, so the log cannot tell them
        // apart.
        DispatchTask(two, 99).run()
        idle()
        assertEquals(listOf(call("onProxyNotify", one), call("onProxyNotify", two), call("onProxyNotify", two)), log)
    }

    @Test
    fun cloudConversationEventsNeedReadyAndEnabledCoreAndDropEmptyInput() {
        val listener = recorder(V2NIMConversationListener::class.java, log)
        cleanups += { ConversationNotificationCenter.removeListener(listener) }
        ConversationNotificationCenter.addListener(listener)
        // The exact objects are kept so the expected log can be compared with the very instances
        // the listener received.
        val error = StubError(7, "sync")
        val created = conversation("c1")
        val changed = listOf(conversation("c2"))
        val filter = V2NIMConversationFilter()
        // Twelve posts, of which the null created, the empty deleted list and the null changed
        // list are dropped, leaving the nine callbacks conversationCallbacks lists.
        fun postAll() {
            ConversationNotificationCenter.postSyncStarted()
            ConversationNotificationCenter.postSyncFinished()
            ConversationNotificationCenter.postSyncFailed(error)
            ConversationNotificationCenter.postConversationCreated(null)
            ConversationNotificationCenter.postConversationCreated(created)
            ConversationNotificationCenter.postConversationDeleted(emptyList())
            ConversationNotificationCenter.postConversationDeleted(listOf("id1"))
            ConversationNotificationCenter.postConversationChanged(null)
            ConversationNotificationCenter.postConversationChanged(changed)
            ConversationNotificationCenter.postTotalUnreadCount(5)
            ConversationNotificationCenter.postUnreadCountByFilter(filter, 3)
            ConversationNotificationCenter.postConversationReadTimeUpdated("id1", 42L)
        }

        // Posts made before init and after init with false are both lost rather than held: the log
        // stays empty after idle, and after init with true it holds exactly one round of nine.
        postAll()
        NimCore.init(RuntimeEnvironment.getApplication(), false)
        postAll()
        idle()
        assertEquals(emptyList<Any>(), log)

        NimCore.init(RuntimeEnvironment.getApplication(), true)
        postAll()
        idle()
        assertEquals(conversationCallbacks(error, created, "id1", changed, 5, filter, 3, "id1", 42L), log)
    }

    @Test
    fun localConversationEventsGoOutUngatedToTheLocalListenersOnly() {
        // A cloud listener is registered too, and the log ending with only nine local callbacks
        // shows local events never reach it.
        val cloud = recorder(V2NIMConversationListener::class.java, log)
        val local = recorder(V2NIMLocalConversationListener::class.java, log)
        cleanups += { ConversationNotificationCenter.removeListener(cloud) }
        cleanups += { LocalConversationNotificationCenter.removeListener(local) }
        ConversationNotificationCenter.addListener(cloud)
        LocalConversationNotificationCenter.addListener(local)
        val error = StubError(8, "local")
        val created = localConversation("l1")
        val changed = listOf(localConversation("l2"))
        val filter = V2NIMLocalConversationFilter()

        // No init here, so local events are delivered even with the core reset.
        LocalConversationNotificationCenter.postSyncStarted()
        LocalConversationNotificationCenter.postSyncFinished()
        LocalConversationNotificationCenter.postSyncFailed(error)
        // In this center a null deleted list and an empty changed list are dropped, while a null
        // read id with time 9 and a zero unread count still go through.
        LocalConversationNotificationCenter.postConversationCreated(null)
        LocalConversationNotificationCenter.postConversationCreated(created)
        LocalConversationNotificationCenter.postConversationDeleted(null)
        LocalConversationNotificationCenter.postConversationDeleted(listOf("id2"))
        LocalConversationNotificationCenter.postConversationChanged(emptyList())
        LocalConversationNotificationCenter.postConversationChanged(changed)
        LocalConversationNotificationCenter.postTotalUnreadCount(0)
        LocalConversationNotificationCenter.postUnreadCountByFilter(filter, 4)
        LocalConversationNotificationCenter.postConversationReadTimeUpdated(null, 9L)
        assertEquals(emptyList<Any>(), log)
        idle()
        assertEquals(conversationCallbacks(error, created, "id2", changed, 0, filter, 4, null, 9L), log)
    }

    @Test
    fun groupEventsAreGatedAndDropEmptyIdsAndLists() {
        val listener = recorder(V2NIMConversationGroupListener::class.java, log)
        cleanups += { ConversationGroupNotificationCenter.removeListener(listener) }
        ConversationGroupNotificationCenter.addListener(listener)
        val group = V2NIMConversationGroup()
        val members = listOf(conversation("c3"))

        // Posted before init, so the log must stay empty even after idle.
        ConversationGroupNotificationCenter.postGroupCreated(group)
        idle()
        assertEquals(emptyList<Any>(), log)

        // After init with true, the empty group id and the empty member list are dropped, so the
        // seven posts below give five callbacks.
        NimCore.init(RuntimeEnvironment.getApplication(), true)
        ConversationGroupNotificationCenter.postGroupCreated(group)
        ConversationGroupNotificationCenter.postGroupChanged(group)
        ConversationGroupNotificationCenter.postGroupDeleted("")
        ConversationGroupNotificationCenter.postGroupDeleted("g1")
        ConversationGroupNotificationCenter.postConversationsAddedToGroup("g1", emptyList())
        ConversationGroupNotificationCenter.postConversationsAddedToGroup("g1", members)
        ConversationGroupNotificationCenter.postConversationsRemovedFromGroup("g1", listOf("c3"))
        idle()
        assertEquals(
            listOf(
                call("onConversationGroupCreated", group),
                call("onConversationGroupChanged", group),
                call("onConversationGroupDeleted", "g1"),
                call("onConversationsAddedToGroup", "g1", members),
                call("onConversationsRemovedFromGroup", "g1", listOf("c3")),
            ),
            log,
        )
    }
}
