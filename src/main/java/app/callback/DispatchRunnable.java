/*
 * Defers one chatroom status notification. The listener set, status and error are captured untyped
 * at construction, then handed to ChatroomNotificationCenter.dispatchStatus when run, on whatever
 * thread runs it.
 */
package app.callback;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A chatroom status (29) for one client's listener set; the status or the error may be null.
 */
public final class DispatchRunnable implements Runnable {
    private final Object listeners;
    private final Object status;
    private final Object error;
    private final int code;

    public DispatchRunnable(Object listeners, Object status, Object error, int code) {
        this.listeners = listeners;
        this.status = status;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 29) {
            // Only code 29 dispatches, and any other code makes run a no-op. The casts happen
            // here, so wrongly typed arguments throw ClassCastException when run, not at
            // construction.
            ChatroomNotificationCenter.dispatchStatus((CopyOnWriteArraySet) listeners, (V2NIMChatroomStatus) status, (V2NIMError) error);
        }
    }
}
