/*
 * Deferred group membership change for conversations. The group id and a list are fixed at
 * construction, and the code decides whether they go to the removed or the added dispatcher.
 */
package events;

import com.netease.nimlib.v2.notification.ConversationGroupNotificationCenter;

import java.util.List;

/**
 * Conversations removed from (0, a list of ids) or added to (1, a list of conversations) a group.
 */
public final class GroupConversationsEvent implements Runnable {
    private final String groupId;
    /**
     * A wildcard list, so whether it holds ids or conversations is fixed only by the chosen code.
     */
    private final List<?> list;
    private final int code;

    public GroupConversationsEvent(String groupId, List<?> list, int code) {
        this.groupId = groupId;
        this.list = list;
        this.code = code;
    }

    @Override
    public void run() {
        // Codes other than 0 and 1 dispatch nothing.
        switch (code) {
            case 0:
                ConversationGroupNotificationCenter.dispatchConversationsRemovedFromGroup(groupId, list);
                break;
            case 1:
                ConversationGroupNotificationCenter.dispatchConversationsAddedToGroup(groupId, list);
                break;
        }
    }
}
