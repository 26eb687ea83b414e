/*
 * Deferred read-time update for one conversation. The same id and time go to either the cloud or
 * the local conversation center, and only the code picks which.
 */
package events;

import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

/**
 * A conversation's new read time for the cloud (0) or the local (1) conversation center.
 */
public final class ReadTimeEvent implements Runnable {
    private final String conversationId;
    /**
     * A long, passed on unchanged to whichever center the code selects.
     */
    private final long readTime;
    private final int code;

    public ReadTimeEvent(String conversationId, long readTime, int code) {
        this.conversationId = conversationId;
        this.readTime = readTime;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 leaves run doing nothing.
        switch (code) {
            case 0:
                ConversationNotificationCenter.dispatchConversationReadTimeUpdated(conversationId, readTime);
                break;
            case 1:
                LocalConversationNotificationCenter.dispatchConversationReadTimeUpdated(conversationId, readTime);
                break;
        }
    }
}
