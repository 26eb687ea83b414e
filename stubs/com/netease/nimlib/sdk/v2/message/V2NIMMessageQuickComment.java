// Stand-in for the IM SDK's quick comment on a message.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMMessageQuickComment {
    private final V2NIMMessageRefer messageRefer;
    private final String operatorId;
    private final long index;
    private final String serverExtension;

    public V2NIMMessageQuickComment(V2NIMMessageRefer messageRefer, String operatorId, long index, String serverExtension) {
        this.messageRefer = messageRefer;
        this.operatorId = operatorId;
        this.index = index;
        this.serverExtension = serverExtension;
    }

    public V2NIMMessageRefer getMessageRefer() {
        return messageRefer;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getIndex() {
        return index;
    }

    public String getServerExtension() {
        return serverExtension;
    }
}
