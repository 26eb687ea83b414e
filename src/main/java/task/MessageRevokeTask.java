/*
 * Carries a revoked message's client id and timestamp to a set of chatroom listeners, delivering
 * them through the chatroom notification center when run.
 */
package task;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A revoked message (4) for one client's chatroom listeners.
 */
public final class MessageRevokeTask implements Runnable {
    /**
     * The caller's set is held, not copied, so listeners registered before run() are included.
     */
    private final CopyOnWriteArraySet<?> listeners;
    private final String messageClientId;
    private final long timestamp;
    private final int code;

    public MessageRevokeTask(CopyOnWriteArraySet<?> listeners, String messageClientId, long timestamp, int code) {
        this.listeners = listeners;
        this.messageClientId = messageClientId;
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public void run() {
        // Any other code makes run() a no-op.
        if (code == 4) {
            ChatroomNotificationCenter.dispatchMessageRevoked(listeners, messageClientId, timestamp);
        }
    }
}
