// Stand-in for the IM SDK's short log facade: it hands on to NimLogger.
package com.netease.nimlib.log;

import com.netease.nimlib.log.core.logger.NimLogger;

public class NimLog {
    private static final String TAG = "NimLog";

    public static void info(String tag, String msg) {
        NimLogger.info(tag, msg);
    }

    public static void log(String msg) {
        NimLogger.info(TAG, msg);
    }
}
