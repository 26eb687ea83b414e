/*
 * Maps between SessionTypeEnum and V2NIMConversationType in both directions. It also builds a
 * V2MessageModel whose conversation id comes from the message's session id and its mapped type.
 */
package com.netease.nimlib.v2.dispatch.message;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.v2.dispatch.notification.V2MessageModel;

public final class MessageConverter {
    private MessageConverter() {
    }

    /**
     * The model's message id is the local seq id, the same number the index stores as dataid.
     */
    public static V2MessageModel toModel(IMMessageImpl message) {
        // A session type other than P2P, Team or SUPER_TEAM maps to UNKNOWN, and that value still
        // goes into the conversation id.
        String conversationId = V2NIMConversationIdUtil.conversationId(message.getSessionId(), toConversationType(message.getSessionType()));
        return new V2MessageModel(message.getMessageId(), conversationId);
    }

    /**
     * Null for UNKNOWN.
     */
    public static SessionTypeEnum toSessionType(V2NIMConversationType conversationType) {
        // Switching on a null enum throws NullPointerException in Java, so a null conversationType
        // fails here instead of returning null. Only non-null values outside the three cases reach
        // default.
        switch (conversationType) {
            case V2NIM_CONVERSATION_TYPE_P2P:
                return SessionTypeEnum.P2P;
            case V2NIM_CONVERSATION_TYPE_TEAM:
                return SessionTypeEnum.Team;
            case V2NIM_CONVERSATION_TYPE_SUPER_TEAM:
                return SessionTypeEnum.SUPER_TEAM;
            default:
                return null;
        }
    }

    private static V2NIMConversationType toConversationType(SessionTypeEnum sessionType) {
        // The same holds here: a null sessionType throws NullPointerException, while any other
        // unmatched type becomes UNKNOWN.
        switch (sessionType) {
            case P2P:
                return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P;
            case Team:
                return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM;
            case SUPER_TEAM:
                return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_SUPER_TEAM;
            default:
                return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN;
        }
    }
}
