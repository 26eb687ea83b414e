/*
 * Passes file upload and URL conversion outcomes to callbacks. The upload uses a
 * ProgressFetchCallback, so it can hear progress before its final String result.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/**
 * Relays of the storage service's results, which the dispatchers reach by index. Each hands the
 * value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class StorageProvider {
    /**
     * The callback is typed ProgressFetchCallback, so the one that hears progress also gets the
     * result, a String handed on as is.
     */
    public static void relayUploadFileSuccess(ProgressFetchCallback<String> callback, String result) {
        Relay.success(callback, result);
    }

    public static void relayUploadFileError(ProgressFetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayUploadFileProgress(ProgressFetchCallback<?> callback, int progress) {
        Relay.progress(callback, progress);
    }

    /**
     * URL conversion has no progress relay, so a plain FetchCallback is enough.
     */
    public static void relayUrlConvertSuccess(FetchCallback<String> callback, String result) {
        Relay.success(callback, result);
    }

    public static void relayUrlConvertError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
