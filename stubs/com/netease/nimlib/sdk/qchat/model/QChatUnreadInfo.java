// Stand-in for the IM SDK's channel unread info.
package com.netease.nimlib.sdk.qchat.model;

public interface QChatUnreadInfo {
    long getChannelId();
}
