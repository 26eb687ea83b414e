/*
 * Deferred sync failure notice. The same error object goes to either the cloud or the local
 * conversation center, and the code chooses which one.
 */
package events;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

/**
 * A sync failure for the cloud (0) or the local (1) conversation center.
 */
public final class SyncErrorEvent implements Runnable {
    private final int code;
    private final V2NIMError error;

    public SyncErrorEvent(int code, V2NIMError error) {
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        // Codes other than 0 and 1 make run a no-op, so the error is then not delivered.
        switch (code) {
            case 0:
                ConversationNotificationCenter.dispatchSyncFailed(error);
                break;
            case 1:
                LocalConversationNotificationCenter.dispatchSyncFailed(error);
                break;
        }
    }
}
