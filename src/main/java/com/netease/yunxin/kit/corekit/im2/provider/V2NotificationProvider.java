/*
 * Holds a single success relay for sending a custom notification, forwarding its Void result,
 * which can only be null, to Relay. This class defines no error counterpart.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Relays of the custom notification service's results, which the dispatchers reach by index. Each
 * hands the value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class V2NotificationProvider {
    public static void relaySendCustomNotificationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }
}
