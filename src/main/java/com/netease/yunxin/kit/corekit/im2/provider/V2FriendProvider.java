/*
 * Static success and error relays for each friend operation, covering friends, add applications
 * and friendship checks. Every method only forwards to Relay: the success half passes the result
 * and the error half passes the V2NIMError. The two halves of a pair differ only in which Relay
 * method they call. The class holds no fields, so relays may be called in any order.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;
import java.util.Map;

/**
 * Relays of the friend service's results, which the dispatchers reach by index. Each hands the
 * value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class V2FriendProvider {
    /**
     * Void can only hold null, so the callback always receives null as its value; the call itself
     * is the news of success.
     */
    public static void relayAddFriendSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    /**
     * The wildcard lets this error relay take a callback of any result type, since an error
     * carries no value that must match it.
     */
    public static void relayAddFriendError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayDeleteFriendSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayDeleteFriendError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayUnreadApplicationCountSuccess(FetchCallback<Integer> callback, Integer result) {
        Relay.success(callback, result);
    }

    public static void relayUnreadApplicationCountError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The raw List and raw callback type leave the element type unchecked here, so the dispatcher
     * and the callback must agree on what the list holds.
     */
    public static void relayFriendListSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayFriendListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayFriendByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayFriendByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relaySetFriendInfoSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relaySetFriendInfoError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * This relay does not unpack the application result; it hands the whole object to Relay.
     */
    public static void relayAddApplicationListSuccess(FetchCallback<V2NIMFriendAddApplicationResult> callback, V2NIMFriendAddApplicationResult result) {
        Relay.success(callback, result);
    }

    public static void relayAddApplicationListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayAcceptAddApplicationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayAcceptAddApplicationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayRejectAddApplicationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayRejectAddApplicationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayClearAllAddApplicationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayClearAllAddApplicationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The check result is a raw Map whose key and value types are not fixed here, and the callback
     * is typed to the same raw Map, so no cast is needed.
     */
    public static void relayCheckFriendSuccess(FetchCallback<Map> callback, Map result) {
        Relay.success(callback, result);
    }

    public static void relayCheckFriendError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
