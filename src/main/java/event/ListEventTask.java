/*
 * Deferred delivery of a list to one client's chatroom listeners, with run choosing the dispatcher
 * by code.
 */
package event;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A list for one client's chatroom listeners: updated tags (0) or received messages (1).
 */
public final class ListEventTask implements Runnable {
    private final CopyOnWriteArraySet<?> listeners;
    /**
     * A wildcard list, so whether it holds tags or messages is fixed only by the code the caller
     * chose.
     */
    private final List<?> list;
    private final int code;

    public ListEventTask(CopyOnWriteArraySet<?> listeners, List<?> list, int code) {
        this.listeners = listeners;
        this.list = list;
        this.code = code;
    }

    @Override
    public void run() {
        // Codes other than 0 and 1 dispatch nothing.
        switch (code) {
            case 0:
                ChatroomNotificationCenter.dispatchTagsUpdated(listeners, list);
                break;
            case 1:
                ChatroomNotificationCenter.dispatchReceiveMessages(listeners, list);
                break;
        }
    }
}
