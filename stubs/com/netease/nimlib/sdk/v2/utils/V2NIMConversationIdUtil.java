// Stand-in for the IM SDK's conversation id helper. The one id format here is
// "<type ordinal>|<target id>"; an id that doesn't parse has the UNKNOWN type.
package com.netease.nimlib.sdk.v2.utils;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

public class V2NIMConversationIdUtil {
    private static final String SEPARATOR = "|";

    public static String conversationId(String targetId, V2NIMConversationType type) {
        // Unlike this two-part form, the SDK's own ids put the logged-in account ahead of the
        // type, so ids in that form come back UNKNOWN here.
        return type.ordinal() + SEPARATOR + targetId;
    }

    public static V2NIMConversationType conversationType(String conversationId) {
        int end = conversationId == null ? -1 : conversationId.indexOf(SEPARATOR);
        if (end > 0) {
            try {
                V2NIMConversationType[] types = V2NIMConversationType.values();
                int ordinal = Integer.parseInt(conversationId.substring(0, end));
                if (ordinal >= 0 && ordinal < types.length) {
                    return types[ordinal];
                }
            } catch (NumberFormatException ignored) {
                // falls through to UNKNOWN
            }
        }
        return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN;
    }

    /** The target id, or null when the id doesn't parse. */
    public static String conversationTargetId(String conversationId) {
        if (conversationType(conversationId) == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN) {
            return null;
        }
        return conversationId.substring(conversationId.indexOf(SEPARATOR) + 1);
    }
}
