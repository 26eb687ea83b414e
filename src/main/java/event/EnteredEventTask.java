/*
 * Deferred chatroom-entered notice that carries only the listener set and a code.
 */
package event;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The chatroom entered event (0) for one client's listeners.
 */
public final class EnteredEventTask implements Runnable {
    private final CopyOnWriteArraySet<?> listeners;
    private final int code;

    public EnteredEventTask(CopyOnWriteArraySet<?> listeners, int code) {
        this.listeners = listeners;
        this.code = code;
    }

    @Override
    public void run() {
        // Only code 0 dispatches; any other value leaves run doing nothing, so callers must pass
        // 0.
        if (code == 0) {
            ChatroomNotificationCenter.dispatchEntered(listeners);
        }
    }
}
