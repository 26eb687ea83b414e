// Stand-in for the IM SDK's clear-history option.
package com.netease.nimlib.sdk.v2.message.option;

public class V2NIMClearHistoryMessageOption {
    private final String conversationId;

    public V2NIMClearHistoryMessageOption(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
