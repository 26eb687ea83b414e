// Stand-in for the IM SDK's local conversation filter.
package com.netease.nimlib.sdk.v2.conversation.params;

public class V2NIMLocalConversationFilter {
}
