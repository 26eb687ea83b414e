// Stand-in for the IM SDK's V2NIMLocalConversation.
package com.netease.nimlib.sdk.v2.conversation.model;

public interface V2NIMLocalConversation {
    String getConversationId();
}
