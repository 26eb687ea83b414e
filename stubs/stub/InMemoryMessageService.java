// Stand-in for the IM SDK's message service: messages, pins, quick comments, collections and P2P
// receipts held in memory; errors reach the failure callback (414 param, 404 missing, 409 exists,
// 503 needs the server).
package stub;

import static stub.Callbacks.EXISTS;
import static stub.Callbacks.MISSING;
import static stub.Callbacks.NEEDS_SERVER;
import static stub.Callbacks.PARAM;
import static stub.Callbacks.fail;
import static stub.Callbacks.succeed;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMCollection;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePin;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickComment;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageQuickCommentPushConfig;
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMCollectionOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.message.params.V2NIMAddCollectionParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIRegenParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIStreamStopParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageRevokeParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMVoiceToTextParams;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.v2.k.b.V2NIMCollectionImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Every call works on this one in-memory instance and nothing reaches a server. The listeners
 * added below are kept but never called, whereas the SDK syncs with the server and reports message
 * events to its listeners.
 */
public final class InMemoryMessageService implements V2NIMMessageService {
    public static final InMemoryMessageService INSTANCE = new InMemoryMessageService();

    /** Messages per conversation id, in the order they were stored. */
    private final Map<String, List<V2NIMMessage>> messages = new HashMap<>();
    /** Pins and quick comments by message client id. */
    private final Map<String, V2NIMMessagePin> pins = new LinkedHashMap<>();
    private final Map<String, List<V2NIMMessageQuickComment>> comments = new HashMap<>();
    private final List<V2NIMCollectionImpl> collections = new ArrayList<>();
    /** The newest read create time per P2P conversation id. */
    private final Map<String, Long> receipts = new HashMap<>();
    private final List<V2NIMMessageListener> listeners = new ArrayList<>();
    private long lastCollectionId;

    private InMemoryMessageService() {
    }

    /**
     * Params are ignored and the message is only stored. It gets the current account as sender,
     * the current time and, if it has none, a random client id. Progress then jumps straight to
     * 100 and success follows, whereas the SDK sends the message to the server and reports success
     * only after the server answers.
     */
    @Override
    public synchronized void sendMessage(V2NIMMessage message, String conversationId, V2NIMSendMessageParams params,
                                         V2NIMSuccessCallback<V2NIMSendMessageResult> success,
                                         V2NIMFailureCallback failure, V2NIMProgressCallback progress) {
        if (message == null || !isValid(conversationId)) {
            fail(failure, PARAM, "invalid message or conversation id: " + conversationId);
            return;
        }
        message.setConversationId(conversationId);
        message.setSenderId(InMemoryUserService.currentAccount());
        message.setCreateTime(System.currentTimeMillis());
        store(message);
        if (progress != null) {
            progress.onProgress(100);
        }
        succeed(success, new V2NIMSendMessageResult(message));
    }

    /** The reply goes into the conversation of the stored message it answers. */
    @Override
    public synchronized void replyMessage(V2NIMMessage message, V2NIMMessage replyMessage,
                                          V2NIMSendMessageParams params,
                                          V2NIMSuccessCallback<V2NIMSendMessageResult> success,
                                          V2NIMFailureCallback failure, V2NIMProgressCallback progress) {
        V2NIMMessage replied = find(replyMessage);
        if (replied == null) {
            fail(failure, MISSING, "replied message not found");
            return;
        }
        sendMessage(message, replied.getConversationId(), params, success, failure, progress);
    }

    /**
     * Revoking here only drops the stored message with its pin and quick comments, just as
     * deleteMessage does, and ignores params. The SDK asks the server to recall the message for
     * the other side too.
     */
    @Override
    public synchronized void revokeMessage(V2NIMMessage message, V2NIMMessageRevokeParams params,
                                           V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        removeStored(message, success, failure);
    }

    @Override
    public synchronized void insertMessageToLocal(V2NIMMessage message, String senderId, String receiverId,
                                                  long createTime, V2NIMSuccessCallback<V2NIMMessage> success,
                                                  V2NIMFailureCallback failure) {
        if (message == null || !isValid(message.getConversationId())) {
            fail(failure, PARAM, "message without a valid conversation id");
            return;
        }
        message.setSenderId(senderId);
        message.setReceiverId(receiverId);
        message.setCreateTime(createTime);
        store(message);
        succeed(success, message);
    }

    /**
     * serverExtension and onlyDeleteLocal are ignored, so the message is only ever dropped from
     * memory. In the SDK, onlyDeleteLocal set to false deletes it on the server as well.
     */
    @Override
    public synchronized void deleteMessage(V2NIMMessage message, String serverExtension, boolean onlyDeleteLocal,
                                           V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        removeStored(message, success, failure);
    }

    /**
     * The same two arguments are ignored here, and messages that are not stored are skipped
     * without failing the call.
     */
    @Override
    public synchronized void deleteMessages(List<V2NIMMessage> messages, String serverExtension,
                                            boolean onlyDeleteLocal, V2NIMSuccessCallback<Void> success,
                                            V2NIMFailureCallback failure) {
        if (messages == null || messages.isEmpty()) {
            fail(failure, PARAM, "no messages");
            return;
        }
        for (V2NIMMessage message : messages) {
            V2NIMMessage stored = find(message);
            if (stored != null) {
                remove(stored);
            }
        }
        succeed(success, null);
    }

    /**
     * Only the option's conversation id is read. Its other settings have no effect here, while the
     * SDK can also clear the history kept on the server.
     */
    @Override
    public synchronized void clearHistoryMessage(V2NIMClearHistoryMessageOption option,
                                                 V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (option == null || option.getConversationId() == null) {
            fail(failure, PARAM, "no conversation id");
            return;
        }
        List<V2NIMMessage> cleared = messages.remove(option.getConversationId());
        if (cleared != null) {
            for (V2NIMMessage message : cleared) {
                pins.remove(message.getClientId());
                comments.remove(message.getClientId());
            }
        }
        succeed(success, null);
    }

    @Override
    public synchronized void updateMessageLocalExtension(V2NIMMessage message, String localExtension,
                                                         V2NIMSuccessCallback<V2NIMMessage> success,
                                                         V2NIMFailureCallback failure) {
        V2NIMMessage stored = find(message);
        if (stored == null) {
            fail(failure, MISSING, "message not found");
            return;
        }
        stored.setLocalExtension(localExtension);
        succeed(success, stored);
    }

    /** Newest first, at most the option's limit (0: all). */
    @Override
    public synchronized void getMessageList(V2NIMMessageListOption option,
                                            V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                            V2NIMFailureCallback failure) {
        if (option == null || option.getConversationId() == null) {
            fail(failure, PARAM, "no conversation id");
            return;
        }
        // Only the conversation id and the limit are read. The time range, anchor message and
        // direction of the SDK's option are ignored, so the list is always newest first. Messages
        // with the same create time come out in reverse order of storing, because the reversed
        // copy is sorted stably.
        List<V2NIMMessage> list = new ArrayList<>(messages.getOrDefault(option.getConversationId(),
                Collections.emptyList()));
        Collections.reverse(list);
        list.sort(Comparator.comparingLong(V2NIMMessage::getCreateTime).reversed());
        if (option.getLimit() > 0 && list.size() > option.getLimit()) {
            list = new ArrayList<>(list.subList(0, option.getLimit()));
        }
        succeed(success, list);
    }

    @Override
    public synchronized void getMessageListByIds(List<String> messageClientIds,
                                                 V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                                 V2NIMFailureCallback failure) {
        if (messageClientIds == null) {
            fail(failure, PARAM, "no client ids");
            return;
        }
        List<V2NIMMessage> found = new ArrayList<>();
        for (String clientId : messageClientIds) {
            V2NIMMessage stored = find(clientId);
            if (stored != null) {
                found.add(stored);
            }
        }
        succeed(success, found);
    }

    @Override
    public synchronized void getMessageListByRefers(List<V2NIMMessageRefer> messageRefers,
                                                    V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                                    V2NIMFailureCallback failure) {
        List<String> clientIds = null;
        if (messageRefers != null) {
            clientIds = new ArrayList<>();
            for (V2NIMMessageRefer refer : messageRefers) {
                clientIds.add(refer == null ? null : refer.getClientId());
            }
        }
        getMessageListByIds(clientIds, success, failure);
    }

    @Override
    public synchronized void addMessageListener(V2NIMMessageListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeMessageListener(V2NIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Pins, quick comments and collections live only in memory and are never synced, whereas the
     * SDK keeps them on the server.
     */
    @Override
    public synchronized void pinMessage(V2NIMMessage message, String serverExtension,
                                        V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        V2NIMMessage stored = find(message);
        if (stored == null) {
            fail(failure, MISSING, "message not found");
        } else if (pins.containsKey(stored.getClientId())) {
            fail(failure, EXISTS, "message already pinned");
        } else {
            pins.put(stored.getClientId(), new V2NIMMessagePin(refer(stored), serverExtension));
            succeed(success, null);
        }
    }

    @Override
    public synchronized void updatePinMessage(V2NIMMessage message, String serverExtension,
                                              V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        V2NIMMessagePin pin = message == null ? null : pins.get(message.getClientId());
        if (pin == null) {
            fail(failure, MISSING, "message not pinned");
            return;
        }
        pin.setServerExtension(serverExtension);
        succeed(success, null);
    }

    @Override
    public synchronized void unpinMessage(V2NIMMessageRefer messageRefer, String serverExtension,
                                          V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (messageRefer == null || pins.remove(messageRefer.getClientId()) == null) {
            fail(failure, MISSING, "message not pinned");
            return;
        }
        succeed(success, null);
    }

    @Override
    public synchronized void getPinnedMessageList(String conversationId,
                                                  V2NIMSuccessCallback<List<V2NIMMessagePin>> success,
                                                  V2NIMFailureCallback failure) {
        if (conversationId == null) {
            fail(failure, PARAM, "no conversation id");
            return;
        }
        List<V2NIMMessagePin> list = new ArrayList<>();
        for (V2NIMMessagePin pin : pins.values()) {
            if (conversationId.equals(pin.getMessageRefer().getConversationId())) {
                list.add(pin);
            }
        }
        succeed(success, list);
    }

    /** One comment per index and message. */
    @Override
    public synchronized void addQuickComment(V2NIMMessage message, long index, String serverExtension,
                                             V2NIMMessageQuickCommentPushConfig pushConfig,
                                             V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        // pushConfig is ignored because nothing is pushed here; the SDK uses it for the push
        // notification it sends about the comment.
        V2NIMMessage stored = find(message);
        if (stored == null) {
            fail(failure, MISSING, "message not found");
            return;
        }
        List<V2NIMMessageQuickComment> list = comments.computeIfAbsent(stored.getClientId(), k -> new ArrayList<>());
        for (V2NIMMessageQuickComment comment : list) {
            if (comment.getIndex() == index) {
                fail(failure, EXISTS, "quick comment " + index + " exists");
                return;
            }
        }
        list.add(new V2NIMMessageQuickComment(refer(stored), InMemoryUserService.currentAccount(), index,
                serverExtension));
        succeed(success, null);
    }

    @Override
    public synchronized void removeQuickComment(V2NIMMessageRefer messageRefer, long index, String serverExtension,
                                                V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        List<V2NIMMessageQuickComment> list = messageRefer == null ? null : comments.get(messageRefer.getClientId());
        if (list == null || !list.removeIf(comment -> comment.getIndex() == index)) {
            fail(failure, MISSING, "quick comment " + index + " not found");
            return;
        }
        succeed(success, null);
    }

    /** Every given message's comments (maybe none), keyed by its client id. */
    @Override
    public synchronized void getQuickCommentList(List<V2NIMMessage> messages,
                                                 V2NIMSuccessCallback<Map<String, List<V2NIMMessageQuickComment>>> success,
                                                 V2NIMFailureCallback failure) {
        if (messages == null) {
            fail(failure, PARAM, "no messages");
            return;
        }
        Map<String, List<V2NIMMessageQuickComment>> map = new LinkedHashMap<>();
        for (V2NIMMessage message : messages) {
            map.put(message.getClientId(),
                    new ArrayList<>(comments.getOrDefault(message.getClientId(), Collections.emptyList())));
        }
        succeed(success, map);
    }

    @Override
    public synchronized void addCollection(V2NIMAddCollectionParams params,
                                           V2NIMSuccessCallback<V2NIMCollection> success,
                                           V2NIMFailureCallback failure) {
        if (params == null) {
            fail(failure, PARAM, "no params");
            return;
        }
        long now = System.currentTimeMillis();
        V2NIMCollectionImpl collection = new V2NIMCollectionImpl(++lastCollectionId, params.getCollectionType(),
                params.getCollectionData(), params.getServerExtension(), now, now, params.getUniqueId());
        collections.add(collection);
        succeed(success, collection);
    }

    @Override
    public synchronized void updateCollectionExtension(V2NIMCollection collection, String serverExtension,
                                                       V2NIMSuccessCallback<V2NIMCollection> success,
                                                       V2NIMFailureCallback failure) {
        int at = collection == null ? -1 : indexOfCollection(collection.getCollectionId());
        if (at < 0) {
            fail(failure, MISSING, "collection not found");
            return;
        }
        V2NIMCollectionImpl old = collections.get(at);
        V2NIMCollectionImpl updated = new V2NIMCollectionImpl(old.a(), old.getCollectionType(),
                old.getCollectionData(), serverExtension, old.getCreateTime(), System.currentTimeMillis(),
                old.getUniqueId());
        collections.set(at, updated);
        succeed(success, updated);
    }

    /** Succeeds with the number of collections removed. */
    @Override
    public synchronized void removeCollections(List<V2NIMCollection> collections,
                                               V2NIMSuccessCallback<Integer> success, V2NIMFailureCallback failure) {
        if (collections == null) {
            fail(failure, PARAM, "no collections");
            return;
        }
        Set<String> ids = new HashSet<>();
        for (V2NIMCollection collection : collections) {
            ids.add(collection.getCollectionId());
        }
        int before = this.collections.size();
        this.collections.removeIf(collection -> ids.contains(collection.getCollectionId()));
        succeed(success, before - this.collections.size());
    }

    /** Newest first. */
    @Override
    public synchronized void getCollectionListByOption(V2NIMCollectionOption option,
                                                       V2NIMSuccessCallback<List<V2NIMCollection>> success,
                                                       V2NIMFailureCallback failure) {
        // The option is ignored, so every collection comes back newest first with no type filter,
        // time range or limit; the SDK applies these.
        List<V2NIMCollection> list = new ArrayList<>(collections);
        Collections.reverse(list);
        succeed(success, list);
    }

    /** Marks the conversation read up to the message's create time. */
    @Override
    public synchronized void sendP2PMessageReceipt(V2NIMMessage message, V2NIMSuccessCallback<Void> success,
                                                   V2NIMFailureCallback failure) {
        // The receipt is only recorded in memory, and isPeerRead and getP2PMessageReceipt read
        // back this same record. In the SDK the receipt goes to the peer, and those two report the
        // receipt the peer sent.
        if (message == null || V2NIMConversationIdUtil.conversationType(message.getConversationId())
                != V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P) {
            fail(failure, PARAM, "not a P2P message");
            return;
        }
        receipts.merge(message.getConversationId(), message.getCreateTime(), Math::max);
        succeed(success, null);
    }

    @Override
    public synchronized void getP2PMessageReceipt(String conversationId,
                                                  V2NIMSuccessCallback<V2NIMP2PMessageReadReceipt> success,
                                                  V2NIMFailureCallback failure) {
        if (conversationId == null) {
            fail(failure, PARAM, "no conversation id");
            return;
        }
        succeed(success, new V2NIMP2PMessageReadReceipt(conversationId, receipts.getOrDefault(conversationId, 0L)));
    }

    @Override
    public synchronized boolean isPeerRead(V2NIMMessage message) {
        Long readTime = message == null ? null : receipts.get(message.getConversationId());
        return readTime != null && readTime >= message.getCreateTime();
    }

    /**
     * Team receipts, voice to text, cloud search and AI messages always fail with 503 here, where
     * the SDK serves them through the server.
     */
    @Override
    public void sendTeamMessageReceipts(List<V2NIMMessage> messages, V2NIMSuccessCallback<Void> success,
                                        V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "team receipts need the server");
    }

    @Override
    public void getTeamMessageReceipts(List<V2NIMMessage> messages,
                                       V2NIMSuccessCallback<List<V2NIMTeamMessageReadReceipt>> success,
                                       V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "team receipts need the server");
    }

    @Override
    public void getTeamMessageReceiptDetail(V2NIMMessage message, Set<String> memberAccountIds,
                                            V2NIMSuccessCallback<V2NIMTeamMessageReadReceiptDetail> success,
                                            V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "team receipts need the server");
    }

    @Override
    public void voiceToText(V2NIMVoiceToTextParams params, V2NIMSuccessCallback<String> success,
                            V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "voice to text needs the server");
    }

    @Override
    public void searchCloudMessages(V2NIMMessageSearchParams params,
                                    V2NIMSuccessCallback<List<V2NIMMessage>> success, V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "cloud search needs the server");
    }

    @Override
    public void regenAIMessage(V2NIMMessage message, V2NIMMessageAIRegenParams params,
                               V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "AI messages need the server");
    }

    @Override
    public void stopAIStreamMessage(V2NIMMessage message, V2NIMMessageAIStreamStopParams params,
                                    V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        fail(failure, NEEDS_SERVER, "AI messages need the server");
    }

    /** Nothing is ever uploaded here, so there is no upload to cancel. */
    @Override
    public void cancelMessageAttachmentUpload(V2NIMMessage message, V2NIMSuccessCallback<Void> success,
                                              V2NIMFailureCallback failure) {
        fail(failure, MISSING, "no attachment upload");
    }

    private static boolean isValid(String conversationId) {
        return V2NIMConversationIdUtil.conversationType(conversationId)
                != V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN;
    }

    private static V2NIMMessageRefer refer(V2NIMMessage message) {
        return new V2NIMMessageRefer(message.getClientId(), message.getConversationId());
    }

    private void store(V2NIMMessage message) {
        if (message.getClientId() == null) {
            message.setClientId(UUID.randomUUID().toString());
        }
        messages.computeIfAbsent(message.getConversationId(), k -> new ArrayList<>()).add(message);
    }

    /** The stored message with the given one's client id, or null. */
    private V2NIMMessage find(V2NIMMessage message) {
        return message == null ? null : find(message.getClientId());
    }

    private V2NIMMessage find(String clientId) {
        if (clientId != null) {
            for (List<V2NIMMessage> list : messages.values()) {
                for (V2NIMMessage message : list) {
                    if (clientId.equals(message.getClientId())) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    private void removeStored(V2NIMMessage message, V2NIMSuccessCallback<Void> success,
                              V2NIMFailureCallback failure) {
        V2NIMMessage stored = find(message);
        if (stored == null) {
            fail(failure, MISSING, "message not found");
            return;
        }
        remove(stored);
        succeed(success, null);
    }

    /** Drops the message with its pin and quick comments. */
    private void remove(V2NIMMessage stored) {
        messages.get(stored.getConversationId()).remove(stored);
        pins.remove(stored.getClientId());
        comments.remove(stored.getClientId());
    }

    private int indexOfCollection(String collectionId) {
        for (int i = 0; i < collections.size(); i++) {
            if (collections.get(i).getCollectionId().equals(collectionId)) {
                return i;
            }
        }
        return -1;
    }
}
