// Stand-in for the IM SDK's message reference.
package com.netease.nimlib.sdk.v2.message;

/**
 * The SDK's refer also has getters such as getSenderId and getMessageServerId.
 */
public class V2NIMMessageRefer {
    private String clientId;
    private String conversationId;

    public V2NIMMessageRefer() {
    }

    public V2NIMMessageRefer(String clientId, String conversationId) {
        this.clientId = clientId;
        this.conversationId = conversationId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
