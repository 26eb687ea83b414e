// Stand-in for the IM SDK's local conversation list result.
package com.netease.nimlib.sdk.v2.conversation.result;

public class V2NIMLocalConversationResult {
}
