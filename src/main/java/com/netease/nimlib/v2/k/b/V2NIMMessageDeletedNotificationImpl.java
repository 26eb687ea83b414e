/*
 * Immutable record of a deleted message: it keeps the V2NIMMessageRefer that points at the
 * message, the delete time and a server extension, and each getter returns the stored value as is.
 */
package com.netease.nimlib.v2.k.b;

import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;

public class V2NIMMessageDeletedNotificationImpl implements V2NIMMessageDeletedNotification {
    private final V2NIMMessageRefer messageRefer;
    private final long deleteTime;
    private final String serverExtension;

    public V2NIMMessageDeletedNotificationImpl(V2NIMMessageRefer messageRefer, long deleteTime, String serverExtension) {
        this.messageRefer = messageRefer;
        this.deleteTime = deleteTime;
        this.serverExtension = serverExtension;
    }

    @Override
    public long getDeleteTime() {
        return this.deleteTime;
    }

    @Override
    public V2NIMMessageRefer getMessageRefer() {
        return this.messageRefer;
    }

    @Override
    public String getServerExtension() {
        return this.serverExtension;
    }

    @Override
    public String toString() {
        // The message reference is printed through its own toString, so how much detail appears
        // depends on that class; a null reference prints as null.
        return "V2NIMMessageDeletedNotificationImpl{" +
                "messageRefer=" + messageRefer +
                ", deleteTime=" + deleteTime +
                ", serverExtension='" + serverExtension + '\'' +
                '}';
    }
}
