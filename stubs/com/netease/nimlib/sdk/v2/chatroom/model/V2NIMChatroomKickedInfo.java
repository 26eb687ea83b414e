// Stand-in for the IM SDK's chatroom kicked info.
package com.netease.nimlib.sdk.v2.chatroom.model;

public class V2NIMChatroomKickedInfo {
}
