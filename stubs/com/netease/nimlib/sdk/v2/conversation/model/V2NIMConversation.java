// Stand-in for the IM SDK's V2NIMConversation.
package com.netease.nimlib.sdk.v2.conversation.model;

public interface V2NIMConversation {
    String getConversationId();
}
