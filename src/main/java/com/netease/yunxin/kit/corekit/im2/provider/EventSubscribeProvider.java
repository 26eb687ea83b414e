package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Relays of the user status subscription service's results, which the dispatchers reach by index.
 * Each hands the value, or the error's code and desc, on to the callback; a null callback drops
 * it.
 */
public final class EventSubscribeProvider {
    public static void relaySubscribeUserStatusSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relaySubscribeUserStatusError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayUnsubscribeUserStatusSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayUnsubscribeUserStatusError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayPublishCustomUserStatusSuccess(FetchCallback<V2NIMCustomUserStatusPublishResult> callback, V2NIMCustomUserStatusPublishResult result) {
        Relay.success(callback, result);
    }

    public static void relayPublishCustomUserStatusError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayUserStatusSubscriptionsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayUserStatusSubscriptionsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
