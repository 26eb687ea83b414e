/*
 * Immutable pair of a message id and a conversation id, both set once in the constructor.
 * MessageConverter.toModel builds it from an IMMessageImpl.
 */
package com.netease.nimlib.v2.dispatch.notification;

/**
 * A message as the search results hand it out: its local seq id and its conversation.
 */
public class V2MessageModel {
    private final long messageId;
    private final String conversationId;

    public V2MessageModel(long messageId, String conversationId) {
        this.messageId = messageId;
        this.conversationId = conversationId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
