// Stand-in for the IM SDK's pin of a message.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMMessagePin {
    private final V2NIMMessageRefer messageRefer;
    private String serverExtension;

    public V2NIMMessagePin(V2NIMMessageRefer messageRefer, String serverExtension) {
        this.messageRefer = messageRefer;
        this.serverExtension = serverExtension;
    }

    public V2NIMMessageRefer getMessageRefer() {
        return messageRefer;
    }

    public String getServerExtension() {
        return serverExtension;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }
}
