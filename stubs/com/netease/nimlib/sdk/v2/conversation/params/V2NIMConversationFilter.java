// Stand-in for the IM SDK's conversation filter.
package com.netease.nimlib.sdk.v2.conversation.params;

public class V2NIMConversationFilter {
}
