/*
 * Forwards message operations to the SDK message service and turns its success and failure lambdas
 * into the kit's callback or result types. These operations cover sending, replying, revoking,
 * deleting, read receipts, quick comments, pins, collections, AI messages and cloud search.
 * Callback variants pass the service result to onSuccess, pass null when the result is Void, and
 * hand each V2NIMError on as its code and desc. Suspend variants wrap the same outcome in a
 * ResultInfo returned through suspendCoroutine. The object also keeps the current chatting
 * conversation id and a conversation type derived from it; setChattingId and clearChattingId reset
 * the cached type so that getChattingType derives it again. The dispatch functions at the end
 * repeat the same success, error and progress mapping as standalone static relays.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMCollection
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePin
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickComment
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageQuickCommentPushConfig
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMCollectionOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption
import com.netease.nimlib.sdk.v2.message.params.V2NIMAddCollectionParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIRegenParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIStreamStopParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageRevokeParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMVoiceToTextParams
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.xkitbase.XKitLog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Message Provider manage messages and pin messages
 */
object V2MessageProvider {

    /**
     * Log tag used only by the two getMessageList overloads.
     */
    private const val TAG = "MessageProvider"

    /**
     * Looked up once, on first use of the object, and shared by every wrapper below, so all of
     * them talk to the same service instance.
     */
    private val messageService = NIMClient.getService(V2NIMMessageService::class.java)

    /**
     * Id of the conversation currently being chatted in; null until setChattingId runs and again
     * after clearChattingId. None of the wrappers read it, since each one takes its target from
     * its own parameters.
     */
    private var conversationId: String? = null

    /**
     * Lazily filled cache of the type derived from conversationId; null means "not derived yet" as
     * well as "no conversation".
     */
    private var chatType: V2NIMConversationType? = null

    /**
     * Resets both fields together, so getChattingType returns null until a new id is set instead
     * of reporting a stale type.
     */
    fun clearChattingId() {
        conversationId = null
        chatType = null
    }

    /**
     * Returns the stored id as is, which may be null; it does not fall back to any other source.
     */
    fun getChattingId() = conversationId

    /**
     * Derives the type on demand and caches it; with no id set, it returns null and tries again on
     * the next call.
     */
    fun getChattingType(): V2NIMConversationType? {
        if (chatType == null) {
            // For example, after setChattingId("x"), the first call runs conversationType("x") and
            // stores it, and later calls return the stored value until the id changes or is
            // cleared.
            chatType = conversationId?.let { V2NIMConversationIdUtil.conversationType(it) }
        }
        // Returns the cached value even if the derivation above produced null, so callers must
        // handle a null type.
        return chatType
    }

    /**
     * Takes any non-null string without validation; a malformed id only surfaces when
     * getChattingType derives its type.
     */
    fun setChattingId(conversationId: String) {
        // The qualified name is needed because the parameter shadows the property; a bare
        // assignment would target the parameter and fail to compile.
        V2MessageProvider.conversationId = conversationId
        // the cached type belongs to the previous conversation
        chatType = null
    }

    /**
     * Revoke a message with option
     * @param message V2NIMMessage
     * @param revokeOption V2NIMMessageRevokeParams
     * @param callback FetchCallback<Void>
     */
    @JvmStatic
    fun revokeMessage(
        message: V2NIMMessage,
        revokeOption: V2NIMMessageRevokeParams?,
        callback: FetchCallback<Void>?
    ) {
        // Success is reported as onSuccess(null) because the service yields no value; failure
        // becomes onError with the error's code and desc. A null callback drops both outcomes, but
        // the revoke still runs.
        messageService.revokeMessage(
            message,
            revokeOption,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * Send a p2p message receipt
     * @param message V2NIMMessage
     * @param callback FetchCallback<Void>
     */
    @JvmStatic
    fun sendP2PMessageReceipt(message: V2NIMMessage?, callback: FetchCallback<Void>?) {
        // Passes the possibly null message straight through; how the service treats null is
        // decided there, and any failure arrives through onError.
        messageService.sendP2PMessageReceipt(
            message,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * check whether the peer has read the message
     * @param message V2NIMMessage
     * @return Boolean
     */
    @JvmStatic
    fun isPeerRead(message: V2NIMMessage): Boolean {
        // Synchronous, unlike the rest: the answer is returned directly from the service with no
        // callback.
        return messageService.isPeerRead(message)
    }

    /**
     * Add message listener
     * @param listener V2NIMMessageListener
     */
    @JvmStatic
    fun addMessageListener(listener: V2NIMMessageListener?) {
        // The registration is held by the service, not by this object, so clearing the chatting id
        // does not detach the listener.
        messageService.addMessageListener(listener)
    }

    /**
     * Remove message listener
     * @param listener V2NIMMessageListener?
     */
    @JvmStatic
    fun removeMessageListener(listener: V2NIMMessageListener?) {
        // Passes the listener straight to the service; the call returns nothing and reports
        // nothing.
        messageService.removeMessageListener(listener)
    }

    /**
     * Clear history message
     * @param option V2NIMClearHistoryMessageOption
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun clearHistoryMessage(option: V2NIMClearHistoryMessageOption, callback: FetchCallback<Void>?) {
        // The option is forwarded untouched; completion is signalled only by onSuccess(null) or
        // onError.
        messageService.clearHistoryMessage(
            option,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * insert a message to local only
     * @param message V2NIMMessage
     * @param senderId String
     * @param receiverId String
     * @param createTime Long
     * @param callback FetchCallback<V2NIMMessage>?
     */
    @JvmStatic
    fun insertMessageToLocal(
        message: V2NIMMessage?,
        senderId: String?,
        receiverId: String?,
        createTime: Long,
        callback: FetchCallback<V2NIMMessage>?
    ) {
        // Forwards the sender, receiver and createTime as given, and delivers the message the
        // service returns on success.
        messageService.insertMessageToLocal(
            message,
            senderId,
            receiverId,
            createTime,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * delete a message.
     * @param message V2NIMMessage
     * @param deleteExtension String
     * @param onlySelf Boolean
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun deleteMessage(
        message: V2NIMMessage,
        deleteExtension: String?,
        onlySelf: Boolean,
        callback: FetchCallback<Void>?
    ) {
        // The onlySelf flag and the optional extension go to the service unchanged; success
        // carries no value.
        messageService.deleteMessage(
            message,
            deleteExtension,
            onlySelf,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * batch delete messages.
     * @param messages List<V2NIMMessage>
     * @param deleteExtension String
     * @param onlySelf Boolean
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun deleteMessages(
        messages: List<V2NIMMessage>?,
        deleteExtension: String?,
        onlySelf: Boolean,
        callback: FetchCallback<Void>?
    ) {
        // Batch form of deleteMessage: one callback covers the whole list, so a failure is
        // reported once, not per message.
        messageService.deleteMessages(
            messages,
            deleteExtension,
            onlySelf,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * Update message local extension
     * @param message V2NIMMessage
     * @param localExtension String?
     * @param callback FetchCallback<V2NIMMessage>?
     */
    @JvmStatic
    fun updateMessageLocalExtension(
        message: V2NIMMessage?,
        localExtension: String?,
        callback: FetchCallback<V2NIMMessage>?
    ) {
        // Success hands on the message the service returns, which may differ from the message
        // passed in.
        messageService.updateMessageLocalExtension(
            message,
            localExtension,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * get messages with options.
     * @param option V2NIMMessageListOption
     * @return ResultInfo<List<V2NIMMessage>>
     */
    suspend fun getMessageList(option: V2NIMMessageListOption?): ResultInfo<List<V2NIMMessage>> {
        // Logs the option through its toString before querying; the callback overload logs the
        // same way.
        XKitLog.i(TAG, "getMessageList: $option")
        // Suspends until the service calls one of the two lambdas. The service must call exactly
        // one of them, once: no call leaves the caller suspended, and a second resume throws.
        return suspendCoroutine { continuation ->
            messageService.getMessageList(
                option,
                {
                    // Success goes through ResultInfo's one-argument constructor; only the failure
                    // branch spells out the null data, the false flag and the error.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // Failures are returned rather than thrown, so callers must check the
                    // ResultInfo instead of catching exceptions.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * get messages with options.
     * @param option V2NIMMessageListOption
     * @param callback FetchCallback<List<V2NIMMessage>>?
     */
    @JvmStatic
    fun getMessageList(
        option: V2NIMMessageListOption,
        callback: FetchCallback<List<V2NIMMessage>>?
    ) {
        // Unlike the suspend overload, this one requires a non-null option.
        XKitLog.i(TAG, "getMessageList: $option")
        // Same query as the suspend form, but the list or the error goes to the callback; with a
        // null callback the result is discarded.
        messageService.getMessageList(
            option,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * get messages with clientIds.
     * @param messageClientIds List<String>
     * @return ResultInfo<List<V2NIMMessage>>
     */
    suspend fun getMessageListByIds(messageClientIds: List<String>?): ResultInfo<List<V2NIMMessage>> {
        // Same suspend-and-resume pattern as getMessageList, keyed by client ids; the nullable
        // list is forwarded as is.
        return suspendCoroutine { continuation ->
            messageService.getMessageListByIds(
                messageClientIds,
                {
                    // The returned list is wrapped unchanged; nothing here checks it against the
                    // requested ids.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // The error code and desc are copied into ErrorMsg with null data.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * get messages with clientIds.
     * @param messageClientIds List<String>
     * @param callback FetchCallback<List<V2NIMMessage>>?
     */
    @JvmStatic
    fun getMessageListByIds(
        messageClientIds: List<String>,
        callback: FetchCallback<List<V2NIMMessage>>?
    ) {
        // Callback form of the id lookup; unlike the suspend form, it requires a non-null list.
        messageService.getMessageListByIds(
            messageClientIds,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * get messages with refers.
     * @param refers List<V2NIMMessageRefer>
     * @return ResultInfo<List<V2NIMMessage>>
     */
    suspend fun getMessageListByRefers(refers: List<V2NIMMessageRefer>?): ResultInfo<List<V2NIMMessage>> {
        // Looks messages up by refer instead of by client id, with the same resume-once rule as
        // the other suspend wrappers.
        return suspendCoroutine { continuation ->
            messageService.getMessageListByRefers(
                refers,
                {
                    // Wraps the service result directly in ResultInfo.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // Failure resumes with a failed ResultInfo instead of throwing.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * get messages with refers.
     * @param refers List<V2NIMMessageRefer>
     * @param callback FetchCallback<List<V2NIMMessage>>?
     */
    @JvmStatic
    fun getMessageListByRefers(
        refers: List<V2NIMMessageRefer>?,
        callback: FetchCallback<List<V2NIMMessage>>?
    ) {
        // Callback form of the refer lookup; both the refers and the callback may be null.
        messageService.getMessageListByRefers(
            refers,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * send out message.
     * @param message V2NIMMessage
     * @param conversationId String
     * @param sendOption V2NIMSendMessageParams?
     * @param callback ProgressFetchCallback<V2NIMSendMessageResult>?
     */
    @JvmStatic
    fun sendMessage(
        message: V2NIMMessage,
        conversationId: String,
        sendOption: V2NIMSendMessageParams?,
        callback: ProgressFetchCallback<V2NIMSendMessageResult>?
    ) {
        // The conversation comes from the explicit parameter, not from the stored chatting id, so
        // the caller chooses where the message is sent. Progress values are relayed to onProgress
        // as the service reports them, before the final success or error.
        messageService.sendMessage(
            message,
            conversationId,
            sendOption,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) },
            { callback?.onProgress(it) }
        )
    }

    /**
     * reply a message.
     * @param message V2NIMMessage
     * @param replyMessage V2NIMMessage
     * @param params V2NIMSendMessageParams?
     * @param callback ProgressFetchCallback<V2NIMSendMessageResult>?
     */
    @JvmStatic
    fun replyMessage(
        message: V2NIMMessage,
        replyMessage: V2NIMMessage,
        params: V2NIMSendMessageParams?,
        callback: ProgressFetchCallback<V2NIMSendMessageResult>?
    ) {
        // Wires up the same three callbacks as sendMessage; the conversation is decided by the
        // service from the two messages, not by a parameter here.
        messageService.replyMessage(
            message,
            replyMessage,
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) },
            { callback?.onProgress(it) }
        )
    }

    /**
     * convert a voice to text.
     * @param params V2NIMVoiceToTextParams
     * @param callback FetchCallback<String>?
     */
    @JvmStatic
    fun voiceToText(params: V2NIMVoiceToTextParams, callback: FetchCallback<String>?) {
        // Delivers the recognised text string on success.
        messageService.voiceToText(
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * Add a quick comment
     * @param message V2NIMMessage
     * @param index Long
     * @param comment String
     * @param config V2NIMMessageQuickCommentPushConfig?
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun addQuickComment(
        message: V2NIMMessage?,
        index: Long,
        comment: String?,
        config: V2NIMMessageQuickCommentPushConfig?,
        callback: FetchCallback<Void>?
    ) {
        // The index and comment are forwarded unchanged; an optional push config goes along with
        // them, and success carries no value.
        messageService.addQuickComment(
            message,
            index,
            comment,
            config,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * Removal names its target by a V2NIMMessageRefer rather than a full message, with the same
     * index and comment inputs as adding.
     */
    @JvmStatic
    fun removeQuickComment(
        refer: V2NIMMessageRefer?,
        index: Long,
        comment: String?,
        callback: FetchCallback<Void>?
    ) {
        // Forwards to the service and reports success as onSuccess(null).
        messageService.removeQuickComment(
            refer,
            index,
            comment,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * @param messages List<V2NIMMessage>
     * @param callback FetchCallback<Map<String, List<V2NIMMessageQuickComment>>>
     */
    @JvmStatic
    fun getQuickCommentList(
        messages: List<V2NIMMessage>,
        callback: FetchCallback<Map<String, List<V2NIMMessageQuickComment>>>?
    ) {
        // On success, the callback gets the map the service returns: one list of quick comments
        // per String key.
        messageService.getQuickCommentList(
            messages,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    // pin message

    /**
     * pin a message
     * @param message V2NIMMessage?
     * @param serverExtension String
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun pinMessage(
        message: V2NIMMessage?,
        serverExtension: String?,
        callback: FetchCallback<Void>?
    ) {
        // Pins with an optional server extension; there is no result value, so success passes
        // null.
        messageService.pinMessage(
            message,
            serverExtension,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * update pin message serverExtension
     * @param message V2NIMMessage?
     * @param serverExtension String
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun updatePinMessage(
        message: V2NIMMessage?,
        serverExtension: String?,
        callback: FetchCallback<Void>?
    ) {
        // Changes only the server extension of an already pinned message, with the same
        // null-on-success mapping.
        messageService.updatePinMessage(
            message,
            serverExtension,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * get pin messages list
     * @param conversationId String?
     * @return ResultInfo<List<V2NIMMessagePin>>
     */
    suspend fun getPinnedMessageList(conversationId: String?): ResultInfo<List<V2NIMMessagePin>> {
        // Takes its conversation id from the parameter, not from the stored chatting id; a null id
        // is passed to the service unchanged.
        return suspendCoroutine { continuation ->
            messageService.getPinnedMessageList(
                conversationId,
                {
                    // The pin list is wrapped unchanged.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // Errors resume the coroutine with a failed ResultInfo carrying the code and
                    // desc.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * get pin message list
     * @param conversationId String?
     * @param callback FetchCallback<List<V2NIMMessagePin>>?
     */
    @JvmStatic
    fun getPinMessageList(
        conversationId: String?,
        callback: FetchCallback<List<V2NIMMessagePin>>?
    ) {
        // The callback overload has a different name (getPinMessageList) but calls the same
        // service method as getPinnedMessageList.
        messageService.getPinnedMessageList(
            conversationId,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * unpin message
     * @param refer V2NIMMessageRefer?
     * @param serverExtension String?
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun unpinMessage(
        refer: V2NIMMessageRefer?,
        serverExtension: String?,
        callback: FetchCallback<Void>?
    ) {
        // Unpinning identifies the message by refer and also carries an optional server extension.
        messageService.unpinMessage(
            refer,
            serverExtension,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    // multi select collection

    /**
     * addCollection
     * @param params V2NIMAddCollectionParams
     * @param callback FetchCallback<V2NIMCollection>?
     */
    @JvmStatic
    fun addCollection(
        params: V2NIMAddCollectionParams,
        callback: FetchCallback<V2NIMCollection>?
    ) {
        // Delivers the collection the service creates from the params.
        messageService.addCollection(
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * update collection extension
     * @param collection V2NIMCollection
     * @param localExtension String
     * @param callback FetchCallback<V2NIMCollection>?
     */
    @JvmStatic
    fun updateCollectionExtension(
        collection: V2NIMCollection?,
        localExtension: String?,
        callback: FetchCallback<V2NIMCollection>?
    ) {
        // Hands back the updated collection returned by the service.
        messageService.updateCollectionExtension(
            collection,
            localExtension,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * remove collection
     * @param collections List<V2NIMCollection>
     * @param callback  FetchCallback<Void>?
     */
    @JvmStatic
    fun removeCollections(
        collections: List<V2NIMCollection>,
        callback: FetchCallback<Void>?
    ) {
        // Whatever count the service reports is dropped here; success is always signalled as
        // onSuccess(null).
        messageService.removeCollections(
            collections,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * @param option V2NIMCollectionOption
     * @param callback FetchCallback<List<V2NIMCollection>>?
     */
    @JvmStatic
    fun getCollectionListByOption(
        option: V2NIMCollectionOption,
        callback: FetchCallback<List<V2NIMCollection>>?
    ) {
        // Returns the collections that match the option through the callback.
        messageService.getCollectionListByOption(
            option,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    // read receipt

    /**
     * get p2p message receipt
     * @param conversationId String
     * @param callback  FetchCallback<V2NIMP2PMessageReadReceipt>?
     */
    @JvmStatic
    fun getP2PMessageReceipt(
        conversationId: String?,
        callback: FetchCallback<V2NIMP2PMessageReadReceipt>?
    ) {
        // Fetches the peer's read receipt for the given conversation id, not for the stored
        // chatting id.
        messageService.getP2PMessageReceipt(
            conversationId,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * send team message receipts
     * @param messages List<V2NIMMessage>
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun sendTeamMessageReceipts(
        messages: List<V2NIMMessage>,
        callback: FetchCallback<Void>?
    ) {
        // Sends receipts for the whole list in one call; a single success or error covers every
        // message in it.
        messageService.sendTeamMessageReceipts(
            messages,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * get team message receipt detail
     * @param message V2NIMMessage
     * @param memberAccountIds Set<String>
     * @param callback FetchCallback<V2NIMTeamMessageReadReceiptDetail>?
     */
    @JvmStatic
    fun getTeamMessageReceiptDetail(
        message: V2NIMMessage,
        memberAccountIds: Set<String>,
        callback: FetchCallback<V2NIMTeamMessageReadReceiptDetail>?
    ) {
        // Callback form: the member set limits which accounts the detail is requested for; both
        // arguments are non-null.
        messageService.getTeamMessageReceiptDetail(
            message,
            memberAccountIds,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * getTeamMessageReceiptDetail
     * @param message V2NIMMessage
     * @param accountIds Set<String>
     * @return ResultInfo<V2NIMTeamMessageReadReceiptDetail>
     */
    suspend fun getTeamMessageReceiptDetail(
        message: V2NIMMessage?,
        accountIds: Set<String>?
    ): ResultInfo<V2NIMTeamMessageReadReceiptDetail> {
        // Suspend form: both the message and the account set are nullable and forwarded as is.
        return suspendCoroutine { continuation ->
            messageService.getTeamMessageReceiptDetail(
                message,
                accountIds,
                {
                    // The receipt detail is wrapped unchanged.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // Failure resumes with null data, false and the error.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * getTeamMessageReceipts
     * @param messages List<V2NIMMessage>
     * @return ResultInfo<List<V2NIMTeamMessageReadReceipt>>
     */
    suspend fun getTeamMessageReceipts(
        messages: List<V2NIMMessage>?
    ): ResultInfo<List<V2NIMTeamMessageReadReceipt>> {
        // Requests receipts for every message in the list in one service call.
        return suspendCoroutine { continuation ->
            messageService.getTeamMessageReceipts(
                messages,
                {
                    // The receipt list is wrapped unchanged.
                    continuation.resume(ResultInfo(it))
                },
                {
                    // Failure resumes with a failed ResultInfo and does not throw.
                    continuation.resume(
                        ResultInfo(
                            null,
                            false,
                            ErrorMsg(it.code, it.desc)
                        )
                    )
                }
            )
        }
    }

    /**
     * Callback twin of the suspend getTeamMessageReceipts, with a non-null message list.
     */
    @JvmStatic
    fun getTeamMessageReceipts(
        messages: List<V2NIMMessage>,
        callback: FetchCallback<List<V2NIMTeamMessageReadReceipt>>?
    ) {
        // Delivers the receipt list or the error to the callback.
        messageService.getTeamMessageReceipts(
            messages,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    // ai message

    /**
     * regen ai message
     * @param message V2NIMMessage
     * @param aiConfig V2NIMMessageAIRegenParams?
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun regenAIMessage(
        message: V2NIMMessage?,
        aiConfig: V2NIMMessageAIRegenParams?,
        callback: FetchCallback<Void>?
    ) {
        // Asks the service to regenerate an AI message with the optional config; success carries
        // no value.
        messageService.regenAIMessage(
            message,
            aiConfig,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * stop ai streaming message
     * @param message V2NIMMessage
     * @param param V2NIMMessageAIStreamStopParams
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun stopAIStreamMessage(
        message: V2NIMMessage?,
        param: V2NIMMessageAIStreamStopParams,
        callback: FetchCallback<Void>?
    ) {
        // The stop params are required, but the message may be null; success is reported as
        // onSuccess(null).
        messageService.stopAIStreamMessage(
            message,
            param,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * searchCloudMessages
     * @param params V2NIMMessageSearchParams
     * @param callback FetchCallback<List<V2NIMMessage>>?
     */
    @JvmStatic
    fun searchCloudMessages(
        params: V2NIMMessageSearchParams,
        callback: FetchCallback<List<V2NIMMessage>>?
    ) {
        // Searches on the server with the given params and delivers the matching message list.
        messageService.searchCloudMessages(
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    /**
     * cancelMessageAttachmentUpload
     * @param message V2NIMMessage?
     * @param callback FetchCallback<Void>?
     */
    @JvmStatic
    fun cancelMessageAttachmentUpload(
        message: V2NIMMessage?,
        callback: FetchCallback<Void>?
    ) {
        // Cancels an in-progress attachment upload for the message; success passes null.
        messageService.cancelMessageAttachmentUpload(
            message,
            { callback?.onSuccess(null) },
            { callback?.onError(it.code, it.desc) }
        )
    }

    // Relays for the dispatcher classes, which reach them by index. Like the wrappers above, a Void
    // or removeCollections success hands null on.
    @JvmStatic fun dispatchSendP2PReceiptSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    /**
     * Generic success relays forward the result unchanged, and a null result arrives as
     * onSuccess(null).
     */
    @JvmStatic fun <T> dispatchGetPinMessageListSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun <T> dispatchGetQuickCommentListSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchRegenAIMessageSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchGetP2PReceiptSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun <T> dispatchGetTeamReceiptDetailSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchClearHistorySuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchSendTeamReceiptsSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchGetMessageListSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchDeleteMessageSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchVoiceToTextSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchDeleteMessagesSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchInsertMessageSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun <T> dispatchUpdateLocalExtensionSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun <T> dispatchGetMessageListByIdsSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun <T> dispatchSearchCloudMessagesSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchPinMessageSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchGetCollectionListSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchRevokeMessageSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun <T> dispatchReplyMessageSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    /**
     * Error and progress relays accept ProgressFetchCallback<*>, so one function serves any result
     * type because they never touch onSuccess.
     */
    @JvmStatic fun dispatchReplyMessageError(cb: ProgressFetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    /**
     * The progress value is passed through unchanged; its scale is whatever the caller supplies.
     */
    @JvmStatic fun dispatchReplyMessageProgress(cb: ProgressFetchCallback<*>?, p: Int) { cb?.onProgress(p) }
    @JvmStatic fun <T> dispatchSendMessageSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchSendMessageError(cb: ProgressFetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchSendMessageProgress(cb: ProgressFetchCallback<*>?, p: Int) { cb?.onProgress(p) }
    @JvmStatic fun <T> dispatchGetMessageListByReferSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    /**
     * Error relays turn a V2NIMError into onError(code, desc), the same mapping the wrappers above
     * use.
     */
    @JvmStatic fun dispatchGetMessageListByReferError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    /**
     * The count parameter is accepted but never read.
     */
    @JvmStatic fun dispatchRemoveCollectionsSuccess(cb: FetchCallback<Void>?, count: Int?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchRemoveCollectionsError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchAddQuickCommentSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchAddQuickCommentError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchUpdatePinSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchUpdatePinError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchUnpinMessageSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchUnpinMessageError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun <T> dispatchAddCollectionSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchAddCollectionError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchRemoveQuickCommentSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchRemoveQuickCommentError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun <T> dispatchGetTeamReceiptsSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchGetTeamReceiptsError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun <T> dispatchUpdateCollectionExtensionSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
    @JvmStatic fun dispatchUpdateCollectionExtensionError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchStopAIStreamSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    @JvmStatic fun dispatchStopAIStreamError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
    @JvmStatic fun dispatchCancelAttachmentUploadSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
    /**
     * A null callback turns every relay into a no-op.
     */
    @JvmStatic fun dispatchCancelAttachmentUploadError(cb: FetchCallback<*>?, e: V2NIMError) { cb?.onError(e.code, e.desc) }
}
