/*
 * Immutable record of a cleared conversation history: the constructor fixes the conversation id,
 * delete time and server extension, the getters hand them back unchanged, and toString prints all
 * three.
 */
package com.netease.nimlib.v2.k.b;

import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification;

public class V2NIMClearHistoryNotificationImpl implements V2NIMClearHistoryNotification {
    private final String conversationId;
    private final long deleteTime;
    private final String serverExtension;

    /**
     * No null checks: a null id or extension is stored, returned as null by its getter and printed
     * as null by toString.
     */
    public V2NIMClearHistoryNotificationImpl(String conversationId, long deleteTime, String serverExtension) {
        this.conversationId = conversationId;
        this.deleteTime = deleteTime;
        this.serverExtension = serverExtension;
    }

    @Override
    public String getConversationId() {
        return this.conversationId;
    }

    @Override
    public long getDeleteTime() {
        return this.deleteTime;
    }

    @Override
    public String getServerExtension() {
        return this.serverExtension;
    }

    @Override
    public String toString() {
        return "V2NIMClearHistoryNotificationImpl{" +
                "conversationId='" + conversationId + '\'' +
                ", deleteTime=" + deleteTime +
                ", serverExtension='" + serverExtension + '\'' +
                '}';
    }
}
