/*
 * Holds a single static Handler on the main Looper, created when the class is loaded. post
 * enqueues the task and returns at once, from any thread.
 */
package com.netease.nimlib.dispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the notification centers' event tasks on the main thread. A task is always queued, never
 * run inline, so listeners hear about an event only after the poster has returned.
 */
public final class EventDispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private EventDispatcher() {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }
}
