/*
 * Checks that ChatroomNotificationCenter keeps listener sets per client id and delivers each
 * notify call only to that id's listeners. Delivery is posted to a handler, not made during the
 * call. The listeners are recorders that append the method name and its arguments to a list, so
 * each test idles the main looper and then compares the whole call log. runOnHandlerOf is checked
 * to run its task on the handler a provider supplies, or else on the main looper. The listener
 * sets outlive the test instance, so every id the tests use is cleared afterwards.
 */
package com.netease.nimlib.v2.chatroom.notification

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Looper.getMainLooper
import com.netease.nimlib.provider.HandlerProvider
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClientListener
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage
import com.netease.nimlib.v2.notification.recorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatroomNotificationCenterTest {
    /**
     * log gathers the calls made on listeners of id 1 or 7. other gathers those of id 2, which
     * must stay empty.
     */
    private val log = mutableListOf<List<Any?>>()
    private val other = mutableListOf<List<Any?>>()

    @After
    fun removeListeners() {
        // These are all the ids the tests register. Any listener left behind would still receive
        // events in later tests.
        for (clientId in listOf(1, 2, 7)) {
            ChatroomNotificationCenter.removeChatroomListeners(clientId)
            ChatroomNotificationCenter.removeClientListeners(clientId)
        }
    }

    /**
     * Posted callbacks stay queued until the main looper is idled, so the log is empty until this
     * runs.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun call(vararg parts: Any?) = parts.toList()

    @Test
    fun eachClientHearsOnlyItsOwnEventsAfterTheHandlerRuns() {
        val room = recorder(V2NIMChatroomListener::class.java, log)
        val client = recorder(V2NIMChatroomClientListener::class.java, log)
        assertTrue(ChatroomNotificationCenter.addChatroomListener(1, room))
        // A second add of the same listener is refused, so each event reaches it only once.
        assertFalse(ChatroomNotificationCenter.addChatroomListener(1, room))
        assertTrue(ChatroomNotificationCenter.addClientListener(1, client))
        ChatroomNotificationCenter.addChatroomListener(2, recorder(V2NIMChatroomListener::class.java, other))
        ChatroomNotificationCenter.addClientListener(2, recorder(V2NIMChatroomClientListener::class.java, other))
        val error = StubError(1, "exit")
        val info = V2NIMChatroomInfo()
        val kicked = V2NIMChatroomKickedInfo()
        val member = V2NIMChatroomMember()
        val message = object : V2NIMChatroomMessage {
            override fun getSendingState() = null
            override fun getAttachmentUploadState() = null
        }
        val messages = listOf(message)

        ChatroomNotificationCenter.notifyChatBannedUpdated(1, true)
        ChatroomNotificationCenter.notifySelfChatBannedUpdated(1, false)
        ChatroomNotificationCenter.notifyChatroomEntered(1)
        // A status call with both status and error null yields no callback, so the log below holds
        // only the ENTERED status.
        ChatroomNotificationCenter.notifyChatroomStatus(1, null, null)
        ChatroomNotificationCenter.notifyChatroomStatus(1, V2NIMChatroomStatus.ENTERED, null)
        ChatroomNotificationCenter.notifyExited(1, error)
        ChatroomNotificationCenter.notifyInfoUpdated(1, info)
        ChatroomNotificationCenter.notifyKicked(1, kicked)
        ChatroomNotificationCenter.notifyMemberEnter(1, member)
        ChatroomNotificationCenter.notifyMemberExit(1, "acc1")
        ChatroomNotificationCenter.notifyMemberInfoUpdated(1, member)
        ChatroomNotificationCenter.notifyMemberRoleUpdated(1, V2NIMChatroomMemberRole.NORMAL, member)
        ChatroomNotificationCenter.notifyMessageRevoked(1, "m1", 5L)
        ChatroomNotificationCenter.notifyReceiveMessages(1, messages)
        ChatroomNotificationCenter.notifySelfTempChatBannedUpdated(1, true, 60L)
        // The listener receives only the message, and the two null arguments are not part of the
        // logged call.
        ChatroomNotificationCenter.notifySendMessage(1, message, null, null)
        ChatroomNotificationCenter.notifyTagsUpdated(1, emptyList())
        // Id 3 has no listeners, so these events are dropped without an error.
        ChatroomNotificationCenter.notifyChatBannedUpdated(3, true)
        ChatroomNotificationCenter.notifyChatroomEntered(3)
        assertEquals(emptyList<Any>(), log)
        idle()
        // Callbacks arrive in the order of the notify calls, and only the listeners of id 1
        // receive them.
        assertEquals(
            listOf(
                call("onChatroomChatBannedUpdated", true),
                call("onSelfChatBannedUpdated", false),
                call("onChatroomEntered"),
                call("onChatroomStatus", V2NIMChatroomStatus.ENTERED, null),
                call("onChatroomExited", error),
                call("onChatroomInfoUpdated", info),
                call("onChatroomKicked", kicked),
                call("onChatroomMemberEnter", member),
                call("onChatroomMemberExit", "acc1"),
                call("onChatroomMemberInfoUpdated", member),
                call("onChatroomMemberRoleUpdated", V2NIMChatroomMemberRole.NORMAL, member),
                call("onMessageRevokedNotification", "m1", 5L),
                call("onReceiveMessages", messages),
                call("onSelfTempChatBannedUpdated", true, 60L),
                call("onSendMessage", message),
                call("onChatroomTagsUpdated", emptyList<String>()),
            ),
            log,
        )
        assertEquals(emptyList<Any>(), other)

        // Removing from an id without a set returns true, while removing a listener that is no
        // longer registered returns false.
        assertTrue(ChatroomNotificationCenter.removeChatroomListener(99, room))
        assertTrue(ChatroomNotificationCenter.removeChatroomListener(1, room))
        assertFalse(ChatroomNotificationCenter.removeChatroomListener(1, room))
        assertTrue(ChatroomNotificationCenter.removeClientListener(99, client))
        assertTrue(ChatroomNotificationCenter.removeClientListener(1, client))
        assertFalse(ChatroomNotificationCenter.removeClientListener(1, client))
    }

    @Test
    fun aDetachedSetStillGetsItsQueuedEventsAndAnErrorOnlyStatus() {
        ChatroomNotificationCenter.addClientListener(7, recorder(V2NIMChatroomClientListener::class.java, log))
        val error = StubError(2, "gone")

        // A null status with an error is still delivered, unlike the call with both values null.
        ChatroomNotificationCenter.notifyChatroomStatus(7, null, error)
        ChatroomNotificationCenter.notifyExited(7, error)
        // Removing the set does not cancel the two events already queued for it, but the exit sent
        // afterwards finds no listener and is never logged.
        ChatroomNotificationCenter.removeClientListeners(7)
        ChatroomNotificationCenter.notifyExited(7, error)
        idle()
        assertEquals(listOf(call("onChatroomStatus", null, error), call("onChatroomExited", error)), log)
    }

    @Test
    fun runOnHandlerOfUsesTheProvidersHandlerElseTheSharedOne() {
        // This thread runs its own looper, so the latch can be released without idling the main
        // looper.
        val thread = HandlerThread("provider").apply { start() }
        try {
            val ran = CountDownLatch(1)
            var ranOn: Looper? = null
            val provider = HandlerProvider { Handler(thread.looper) }
            // The task runs on the looper of the provider's handler, which the test records and
            // compares.
            ChatroomNotificationCenter.runOnHandlerOf({ ranOn = Looper.myLooper(); ran.countDown() }, provider)
            assertTrue(ran.await(5, TimeUnit.SECONDS))
            assertSame(thread.looper, ranOn)

            val fallbacks = mutableListOf<Looper?>()
            // A null provider and a provider returning null both fall back to the main looper, so
            // neither task runs until it is idled.
            ChatroomNotificationCenter.runOnHandlerOf({ fallbacks += Looper.myLooper() }, null)
            ChatroomNotificationCenter.runOnHandlerOf({ fallbacks += Looper.myLooper() }) { null }
            assertEquals(emptyList<Looper>(), fallbacks)
            idle()
            assertEquals(listOf(getMainLooper(), getMainLooper()), fallbacks)
        } finally {
            // Stops the provider thread once the messages already due have been handled.
            thread.quitSafely()
        }
    }
}
