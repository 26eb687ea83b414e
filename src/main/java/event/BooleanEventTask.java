/*
 * Deferred delivery of a chat ban flag. The listener set, the flag and the code are fixed at
 * construction, and run picks the dispatcher by code.
 */
package event;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A chat ban flag for one client's chatroom listeners: the self ban (0) or the room-wide ban (1).
 */
public final class BooleanEventTask implements Runnable {
    /**
     * Held by reference, so the set as it stands when run executes is what gets dispatched.
     */
    private final CopyOnWriteArraySet<?> listeners;
    private final boolean banned;
    private final int code;

    public BooleanEventTask(CopyOnWriteArraySet<?> listeners, boolean banned, int code) {
        this.listeners = listeners;
        this.banned = banned;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 makes run do nothing.
        switch (code) {
            case 0:
                ChatroomNotificationCenter.dispatchSelfChatBanned(listeners, banned);
                break;
            case 1:
                ChatroomNotificationCenter.dispatchChatBanned(listeners, banned);
                break;
        }
    }
}
