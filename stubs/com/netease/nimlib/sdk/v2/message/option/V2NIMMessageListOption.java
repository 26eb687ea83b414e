// Stand-in for the IM SDK's message list option.
package com.netease.nimlib.sdk.v2.message.option;

public class V2NIMMessageListOption {
    private final String conversationId;
    private final int limit;

    /** A limit of 0 lists every message. */
    public V2NIMMessageListOption(String conversationId, int limit) {
        this.conversationId = conversationId;
        this.limit = limit;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "V2NIMMessageListOption{conversationId=" + conversationId + ", limit=" + limit + "}";
    }
}
