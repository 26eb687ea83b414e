// Stand-in for the IM SDK's conversation group.
package com.netease.nimlib.sdk.v2.conversation.model;

public class V2NIMConversationGroup {
}
