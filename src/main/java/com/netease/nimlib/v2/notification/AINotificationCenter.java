/*
 * Relays AI model call results, both single and streamed, to registered V2NIMAIListener instances
 * that are kept in one static, process-wide set. The post methods log the result and hand it to
 * EventDispatcher wrapped in a DispatchTask. The dispatch methods instead call every registered
 * listener directly, on the calling thread, through the private notify loops. Nothing in this
 * class calls the dispatch methods itself, so listeners are reached only when some caller invokes
 * them.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.EventDispatcher;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;
import com.netease.nimlib.dispatch.DispatchTask;

import java.util.concurrent.CopyOnWriteArraySet;

public class AINotificationCenter {
    /**
     * A copy-on-write set holds a listener at most once, and each notify loop walks a snapshot
     * taken when the loop starts, so adding or removing a listener inside a callback does not
     * disturb the loop in progress.
     */
    private static final CopyOnWriteArraySet<V2NIMAIListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听
     * @param listener 监听回调
     */
    public static boolean addListener(V2NIMAIListener listener) {
        // Returns false when the same listener is already registered, and the set stays unchanged.
        return listeners.add(listener);
    }

    /**
     * 移除监听
     * @param listener 监听回调
     */
    public static boolean removeListener(V2NIMAIListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 分发模型调用结果
     * @param result 调用结果
     */
    public static void dispatchModelCall(V2NIMAIModelCallResult result) {
        notifyModelCall(result);
    }

    /**
     * 分发流式模型调用结果
     * @param result 流式调用结果
     */
    public static void dispatchModelStreamCall(V2NIMAIModelStreamCallResult result) {
        notifyModelStreamCall(result);
    }

    /**
     * 模型调用结果回调
     * @param result 调用结果
     */
    public static void postModelCall(V2NIMAIModelCallResult result) {
        NimLogger.info("V2NIMAINotificationCenter", "onProxyAIModelCall, result: " + result);
        // There is no null check, so a null result is still logged as "null" and posted.
        EventDispatcher.post(new DispatchTask(result, 24));
    }

    /**
     * 通知模型调用结果
     * @param result 调用结果
     */
    private static void notifyModelCall(V2NIMAIModelCallResult result) {
        // Listeners are called in set order; an exception thrown by one propagates out and the
        // rest are not reached.
        for (V2NIMAIListener listener : listeners) {
            listener.onProxyAIModelCall(result);
        }
    }

    /**
     * 流式模型调用结果回调
     * @param result 流式调用结果
     */
    public static void postModelStreamCall(V2NIMAIModelStreamCallResult result) {
        NimLog.info("V2NIMAINotificationCenter", "onProxyAIModelStreamCall, result: " + result);
        EventDispatcher.post(new DispatchTask(result, 25));
    }

    /**
     * 通知流式模型调用结果
     * @param result 流式调用结果
     */
    private static void notifyModelStreamCall(V2NIMAIModelStreamCallResult result) {
        for (V2NIMAIListener listener : listeners) {
            listener.onProxyAIModelStreamCall(result);
        }
    }

}
