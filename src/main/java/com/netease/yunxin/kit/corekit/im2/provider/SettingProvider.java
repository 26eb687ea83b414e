/*
 * Passes the outcomes of setting the mute mode for P2P messages and for team messages on to kit
 * callbacks.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/**
 * Relays of the setting service's results, which the dispatchers reach by index. Each hands the
 * value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class SettingProvider {
    /**
     * A Void success carries no value, so the callback learns only that the call succeeded.
     */
    public static void relaySetP2PMessageMuteModeSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relaySetP2PMessageMuteModeError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * This has the same shape as the P2P pair above, for the team message mute mode.
     */
    public static void relaySetTeamMessageMuteModeSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relaySetTeamMessageMuteModeError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
