// Stand-in for a compiler-made lambda holder (obfuscated, not on Maven Central): the conversation
// centers' sync start and finish events, picked by code.
package androidx.camera.core.processing;

import com.netease.nimlib.v2.notification.ConversationNotificationCenter;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

public final class g implements Runnable {
    private final int code;

    public g(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 8:
                ConversationNotificationCenter.dispatchSyncFinished();
                break;
            case 9:
                ConversationNotificationCenter.dispatchSyncStarted();
                break;
            case 10:
                LocalConversationNotificationCenter.dispatchSyncStarted();
                break;
            case 11:
                LocalConversationNotificationCenter.dispatchSyncFinished();
                break;
        }
    }
}
