/*
 * Passes login and logout outcomes to kit callbacks. Both succeed with a Void value, which is
 * always null, so only the choice between onSuccess and onError carries news.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Relays of the login service's results, which the dispatchers reach by index. Each hands the
 * value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class LoginProvider {
    public static void relayLoginSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    /**
     * The error's code and desc become onError's two arguments.
     */
    public static void relayLoginError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayLogoutSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayLogoutError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
