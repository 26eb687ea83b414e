/*
 * Forwards proxy notifications to registered V2NIMPassthroughListener instances. postProxyNotify
 * logs the notification and queues it on EventDispatcher inside a DispatchTask, while
 * dispatchProxyNotify calls every listener directly on the caller's thread through
 * notifyProxyNotify.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.EventDispatcher;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener;
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify;
import com.netease.nimlib.dispatch.DispatchTask;

import java.util.concurrent.CopyOnWriteArraySet;

public class PassthroughNotificationCenter {
    /**
     * Copy-on-write set: duplicates are ignored and each notify loop iterates a snapshot.
     */
    private static final CopyOnWriteArraySet<V2NIMPassthroughListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听
     * @param listener 监听回调
     */
    public static boolean addListener(V2NIMPassthroughListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听
     * @param listener 监听回调
     */
    public static boolean removeListener(V2NIMPassthroughListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 分发代理通知
     * @param proxyNotify 通知对象
     */
    public static void dispatchProxyNotify(V2NIMProxyNotify proxyNotify) {
        notifyProxyNotify(proxyNotify);
    }

    /**
     * 代理通知回调
     * @param proxyNotify 通知对象
     */
    public static void postProxyNotify(V2NIMProxyNotify proxyNotify) {
        NimLogger.info("V2NIMPassthroughNotificationCenter", "onProxyNotify, proxyNotify: " + proxyNotify);
        // The null check follows the log, so a null notification is logged before it is dropped.
        if (proxyNotify == null) {
            return;
        }
        EventDispatcher.post(new DispatchTask(proxyNotify, 29));
    }

    /**
     * 通知代理通知
     * @param proxyNotify 通知对象
     */
    private static void notifyProxyNotify(V2NIMProxyNotify proxyNotify) {
        // Listeners are called in set order; an exception thrown by one propagates and skips the
        // rest.
        for (V2NIMPassthroughListener listener : listeners) {
            listener.onProxyNotify(proxyNotify);
        }
    }

}
