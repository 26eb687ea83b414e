/*
 * Delivers one list to the cloud or local conversation notification center when run, choosing the
 * center and the change-or-delete method by the code fixed at construction. Creating the event and
 * delivering it can happen at different times.
 */
package listevents;

import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

import java.util.List;

/**
 * A list event of the conversation centers: cloud changes (2) and deletions (3), local deletions
 * (4) and changes (5).
 */
public final class ConversationListEvent implements Runnable {
    private final int code;
    private final List<?> list;

    public ConversationListEvent(int code, List<?> list) {
        this.code = code;
        // The caller's list reference is stored, not copied, so changes made to it before run()
        // are what listeners receive.
        this.list = list;
    }

    @Override
    public void run() {
        // A code outside 2 to 5 matches no case, and run() does nothing.
        switch (code) {
            case 2:
                ConversationNotificationCenter.dispatchConversationChanged(list);
                break;
            case 3:
                ConversationNotificationCenter.dispatchConversationDeleted(list);
                break;
            case 4:
                LocalConversationNotificationCenter.dispatchConversationDeleted(list);
                break;
            case 5:
                LocalConversationNotificationCenter.dispatchConversationChanged(list);
                break;
        }
    }
}
