// Stand-in for the IM SDK's chatroom member role (the constant is a placeholder; no caller names one).
package com.netease.nimlib.sdk.v2.chatroom.enums;

public enum V2NIMChatroomMemberRole {
    NORMAL
}
