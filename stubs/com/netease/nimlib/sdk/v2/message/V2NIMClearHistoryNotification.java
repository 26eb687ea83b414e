// Stand-in for the IM SDK's clear-history notification.
package com.netease.nimlib.sdk.v2.message;

public interface V2NIMClearHistoryNotification {
    String getConversationId();

    long getDeleteTime();

    String getServerExtension();
}
