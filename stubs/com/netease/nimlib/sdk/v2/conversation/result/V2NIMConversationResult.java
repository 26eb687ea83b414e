// Stand-in for the IM SDK's conversation list result.
package com.netease.nimlib.sdk.v2.conversation.result;

public class V2NIMConversationResult {
}
