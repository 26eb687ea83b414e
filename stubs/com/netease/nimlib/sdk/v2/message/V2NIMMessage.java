// Stand-in for the IM SDK's V2 message.
package com.netease.nimlib.sdk.v2.message;

/**
 * The SDK's message has more, such as getMessageType; this keeps seven fields.
 */
public class V2NIMMessage {
    private String text;
    private String clientId;
    private String conversationId;
    private String senderId;
    private String receiverId;
    private long createTime;
    private String localExtension;

    public V2NIMMessage() {
    }

    public V2NIMMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(String localExtension) {
        this.localExtension = localExtension;
    }
}
