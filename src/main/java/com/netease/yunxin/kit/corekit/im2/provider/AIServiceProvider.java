/*
 * Passes AI service outcomes to kit callbacks. Each operation has a success relay and an error
 * relay, and both end in Relay, which turns a V2NIMError into onError's code and message.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Relays of the AI service's results, which the dispatchers reach by index. Each hands the value,
 * or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class AIServiceProvider {
    /**
     * The list is raw, so its element type is not checked here. The callback gets whatever list
     * was passed in, whether it is empty or null.
     */
    public static void relayAIUserListSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayAIUserListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * A Void result can only be null, so onSuccess here means the call succeeded with nothing to
     * return.
     */
    public static void relayProxyAIModelCallSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayProxyAIModelCallError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayStopAIModelStreamCallSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayStopAIModelStreamCallError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
