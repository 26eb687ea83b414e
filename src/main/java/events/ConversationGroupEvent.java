/*
 * Deferred conversation group notice: the group and a code are fixed at construction, and run
 * sends the group to the changed or created dispatcher.
 */
package events;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;
import com.netease.nimlib.v2.notification.ConversationGroupNotificationCenter;

/**
 * A conversation group that changed (0) or was created (1).
 */
public final class ConversationGroupEvent implements Runnable {
    private final V2NIMConversationGroup group;
    private final int code;

    public ConversationGroupEvent(V2NIMConversationGroup group, int code) {
        this.group = group;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 makes run do nothing.
        switch (code) {
            case 0:
                ConversationGroupNotificationCenter.dispatchGroupChanged(group);
                break;
            case 1:
                ConversationGroupNotificationCenter.dispatchGroupCreated(group);
                break;
        }
    }
}
