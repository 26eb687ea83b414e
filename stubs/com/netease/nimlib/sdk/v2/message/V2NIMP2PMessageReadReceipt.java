// Stand-in for the IM SDK's P2P read receipt.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMP2PMessageReadReceipt {
    private final String conversationId;
    private final long timestamp;

    public V2NIMP2PMessageReadReceipt(String conversationId, long timestamp) {
        this.conversationId = conversationId;
        this.timestamp = timestamp;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The create time of the newest message read, 0 when none was. */
    public long getTimestamp() {
        return timestamp;
    }
}
