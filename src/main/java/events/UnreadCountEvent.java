/*
 * Deferred total unread count. The same count goes to either the cloud or the local conversation
 * center, and the code chooses which one.
 */
package events;

import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

/**
 * A total unread count for the cloud (0) or the local (1) conversation center.
 */
public final class UnreadCountEvent implements Runnable {
    private final int count;
    private final int code;

    public UnreadCountEvent(int count, int code) {
        this.count = count;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 makes run do nothing.
        switch (code) {
            case 0:
                ConversationNotificationCenter.dispatchTotalUnreadCount(count);
                break;
            case 1:
                LocalConversationNotificationCenter.dispatchTotalUnreadCount(count);
                break;
        }
    }
}
