// Stand-in for the IM SDK's core state: not ready, conversations disabled and no context until init.
package com.netease.nimlib;

import android.content.Context;

public class NimCore {
    private static volatile Context context;
    private static volatile boolean ready;
    private static volatile boolean conversationEnabled;

    /** Only tests call it: the SDK's start is absent. */
    public static void init(Context appContext, boolean enableConversation) {
        context = appContext;
        conversationEnabled = enableConversation;
        ready = true;
    }

    /** Only tests call it: back to the state before init. */
    public static void reset() {
        context = null;
        conversationEnabled = false;
        ready = false;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isConversationEnabled() {
        return conversationEnabled;
    }

    public static Context getContext() {
        return context;
    }
}
