// Stand-in for the IM SDK's chatroom info.
package com.netease.nimlib.sdk.v2.chatroom.model;

public class V2NIMChatroomInfo {
}
