/*
 * Defers one unread-count-by-filter notification. The filter is held as Object, and the code picks
 * which conversation notification center receives it when run.
 */
package app.callback;

import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

/**
 * An unread count by filter for the cloud (9) or the local (10) conversation center.
 */
public final class UnreadFilterEvent implements Runnable {
    private final Object filter;
    private final int unreadCount;
    private final int code;

    public UnreadFilterEvent(Object filter, int unreadCount, int code) {
        this.filter = filter;
        this.unreadCount = unreadCount;
        this.code = code;
    }

    @Override
    public void run() {
        // A code other than 9 or 10 does nothing. The filter is cast only here, so a filter of the
        // wrong class for its code throws ClassCastException when run.
        switch (code) {
            case 9:
                ConversationNotificationCenter.dispatchUnreadCountByFilter((V2NIMConversationFilter) filter, unreadCount);
                break;
            case 10:
                LocalConversationNotificationCenter.dispatchUnreadCountByFilter((V2NIMLocalConversationFilter) filter, unreadCount);
                break;
        }
    }
}
