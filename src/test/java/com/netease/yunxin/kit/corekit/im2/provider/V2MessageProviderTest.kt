/*
 * Exercises V2MessageProvider against process-wide in-memory services, with Recorder callbacks for
 * the callback APIs and runBlocking for the suspending ones. A conversation id carries its type
 * before the bar: "1|" is P2P and "2|" is team, so "bob" alone cannot be parsed. The tests cover
 * the message lifecycle, the error codes of failed calls, the chatting id, and pins, quick
 * comments, collections and read receipts.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMCollection
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickComment
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMCollectionOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption
import com.netease.nimlib.sdk.v2.message.params.V2NIMAddCollectionParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMVoiceToTextParams
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The services are process-wide singletons: each test keeps to its own conversation.
@RunWith(RobolectricTestRunner::class)
class V2MessageProviderTest {

    /**
     * Ignores the outcome of the send and returns the message, so that later steps can pin,
     * comment on or delete it.
     */
    private fun send(text: String, cid: String): V2NIMMessage {
        val message = V2NIMMessage(text)
        V2MessageProvider.sendMessage(message, cid, null, Recorder())
        return message
    }

    /**
     * Reads at most 10 texts. The !! fails the test if the list call itself failed.
     */
    private fun texts(cid: String) = runBlocking {
        V2MessageProvider.getMessageList(V2NIMMessageListOption(cid, 10)).value!!.map { it.text }
    }

    /**
     * Runs one call against a fresh Recorder and returns it for the assertions.
     */
    private fun <T> run(call: (Recorder<T>) -> Unit) = Recorder<T>().also(call)

    @Test
    fun messageWrappersSendListChangeAndRemove() {
        val cid = "1|bob"
        val hi = V2NIMMessage("hi")
        val sent = run<V2NIMSendMessageResult> { V2MessageProvider.sendMessage(hi, cid, null, it) }
        // A successful send reports progress 100 before success.
        assertEquals(listOf("p:100", "ok"), sent.events)
        // The send result wraps the same message instance that was passed in.
        assertSame(hi, sent.value!!.message)
        assertEquals(listOf("hi"), texts(cid))

        val re = V2NIMMessage("re")
        // The reply takes the conversation of the message it replies to, which is how it gets cid
        // without being given one.
        run<V2NIMSendMessageResult> { V2MessageProvider.replyMessage(re, hi, null, it) }
        assertEquals(cid, re.conversationId)
        val old = V2NIMMessage("old").apply { conversationId = cid }
        // The local insert sets the sender to bob. Lists come back newest first, so the message
        // inserted with time 5 sorts after both sends.
        run<V2NIMMessage> { V2MessageProvider.insertMessageToLocal(old, "bob", "me", 5, it) }
        assertEquals(listOf("re", "hi", "old"), texts(cid))
        assertEquals("bob", old.senderId)

        // The unknown id is skipped rather than failing the whole lookup.
        val byIds = runBlocking { V2MessageProvider.getMessageListByIds(listOf(hi.clientId, "none")) }
        assertEquals(listOf(hi), byIds.value)
        val byRefers = run<List<V2NIMMessage>> {
            V2MessageProvider.getMessageListByRefers(listOf(V2NIMMessageRefer(old.clientId, cid)), it)
        }
        assertEquals(listOf(old), byRefers.value)
        val updated = run<V2NIMMessage> { V2MessageProvider.updateMessageLocalExtension(hi, "x", it) }
        assertEquals("x", updated.value!!.localExtension)

        // Revoke, delete and batch delete each remove their message, which empties the
        // conversation, as the next check shows.
        assertEquals(listOf("ok"), run<Void> { V2MessageProvider.revokeMessage(re, null, it) }.events)
        assertEquals(listOf("ok"), run<Void> { V2MessageProvider.deleteMessage(hi, null, true, it) }.events)
        assertEquals(listOf("ok"), run<Void> { V2MessageProvider.deleteMessages(listOf(old), null, true, it) }.events)
        assertEquals(emptyList<String>(), texts(cid))
        send("a", cid)
        send("b", cid)
        // Clearing the history removes both new messages at once.
        run<Void> { V2MessageProvider.clearHistoryMessage(V2NIMClearHistoryMessageOption(cid), it) }
        assertEquals(emptyList<String>(), texts(cid))
    }

    @Test
    fun failuresComeBackAsOnErrorOrAFailedResult() {
        val noId = runBlocking { V2MessageProvider.getMessageList(V2NIMMessageListOption(null, 10)) }
        // A missing conversation id gives a failed ResultInfo with code 414 instead of throwing.
        // The message text is taken from the result itself.
        assertEquals(ResultInfo(null, false, ErrorMsg(414, noId.msg!!.message)), noId)
        // an unparsable conversation id is refused before any progress
        assertEquals(listOf("err:414"), run<V2NIMSendMessageResult> {
            V2MessageProvider.sendMessage(V2NIMMessage("x"), "bob", null, it)
        }.events)
        // A message that was never sent cannot be revoked, or replied to, and both give 404.
        assertEquals(listOf("err:404"), run<Void> { V2MessageProvider.revokeMessage(V2NIMMessage("x"), null, it) }.events)
        assertEquals(listOf("err:404"), run<V2NIMSendMessageResult> {
            V2MessageProvider.replyMessage(V2NIMMessage("x"), V2NIMMessage("never sent"), null, it)
        }.events)
        // Voice-to-text answers 503 through onError, and team receipts give 503 inside the result.
        assertEquals(listOf("err:503"), run<String> { V2MessageProvider.voiceToText(V2NIMVoiceToTextParams(), it) }.events)
        val receipts = runBlocking { V2MessageProvider.getTeamMessageReceipts(emptyList()) }
        assertEquals(503, receipts.msg!!.code)
    }

    @Test
    fun chattingIdGivesItsTypeUntilCleared() {
        V2MessageProvider.setChattingId("1|bob")
        assertEquals(V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P, V2MessageProvider.getChattingType())
        V2MessageProvider.setChattingId("2|team")
        assertEquals(V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM, V2MessageProvider.getChattingType())
        V2MessageProvider.clearChattingId()
        assertNull(V2MessageProvider.getChattingId())
        // Once the id is cleared, the type is null as well.
        assertNull(V2MessageProvider.getChattingType())
        V2MessageProvider.setChattingId("bob")
        // An id without a type prefix gives UNKNOWN rather than null. The id is cleared afterwards
        // because the provider is shared across tests.
        assertEquals(V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN, V2MessageProvider.getChattingType())
        V2MessageProvider.clearChattingId()
    }

    @Test
    fun pinsCommentsCollectionsAndReceipts() {
        val cid = "1|carol"
        val m = send("m", cid)
        assertEquals(listOf("ok"), run<Void> { V2MessageProvider.pinMessage(m, "e", it) }.events)
        // Pinning the same message twice fails with 409, and the list still holds one pin.
        assertEquals(listOf("err:409"), run<Void> { V2MessageProvider.pinMessage(m, "e", it) }.events)
        assertEquals(1, runBlocking { V2MessageProvider.getPinnedMessageList(cid) }.value!!.size)

        run<Void> { V2MessageProvider.addQuickComment(m, 1, "+1", null, it) }
        // Adding the same comment index twice fails with 409. The comment list is keyed by the
        // message clientId.
        assertEquals(listOf("err:409"), run<Void> { V2MessageProvider.addQuickComment(m, 1, "+1", null, it) }.events)
        val comments = run<Map<String, List<V2NIMMessageQuickComment>>> {
            V2MessageProvider.getQuickCommentList(listOf(m), it)
        }
        assertEquals(listOf(1L), comments.value!![m.clientId]!!.map { it.index })

        val added = run<V2NIMCollection> {
            V2MessageProvider.addCollection(V2NIMAddCollectionParams(1, "data", null, "u"), it)
        }.value!!
        val updated = run<V2NIMCollection> { V2MessageProvider.updateCollectionExtension(added, "ext", it) }.value!!
        val listed = run<List<V2NIMCollection>> { V2MessageProvider.getCollectionListByOption(V2NIMCollectionOption(), it) }
        // The listing shows the updated extension under the same collection id that add returned.
        assertEquals(listOf(added.collectionId to "ext"), listed.value!!.map { it.collectionId to it.serverExtension })
        val removed = run<Void> { V2MessageProvider.removeCollections(listOf(updated), it) }
        assertEquals(listOf("ok"), removed.events)
        // A Void success still records "ok", with a null value.
        assertNull(removed.value)

        assertFalse(V2MessageProvider.isPeerRead(m))
        run<Void> { V2MessageProvider.sendP2PMessageReceipt(m, it) }
        val receipt = run<V2NIMP2PMessageReadReceipt> { V2MessageProvider.getP2PMessageReceipt(cid, it) }
        // The receipt timestamp is the message createTime, which is why isPeerRead turns true
        // afterwards.
        assertEquals(m.createTime, receipt.value!!.timestamp)
        assertTrue(V2MessageProvider.isPeerRead(m))

        // deleting the message drops its pin
        run<Void> { V2MessageProvider.deleteMessage(m, null, true, it) }
        // The pin list is back to zero.
        assertEquals(0, runBlocking { V2MessageProvider.getPinnedMessageList(cid) }.value!!.size)
    }
}
