/*
 * Holds a static completion hook, a, that writes the given trace id to the info log under the
 * YXArtemis tag.
 */
package com.netease.yunxin.artemis.Artemis;

import android.util.Log;

/**
 * Runs the server's check tasks.
 */
public class YXArtemis {
    private static final String TAG = "YXArtemis";

    /**
     * A task has completed: logs its trace id.
     */
    public static void a(String traceID) {
        Log.i(TAG, "task completed: " + traceID);
    }
}
