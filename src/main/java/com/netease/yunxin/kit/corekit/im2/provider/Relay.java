/*
 * Provider relays reach a FetchCallback only through here. Results pass on unchanged, errors are
 * reduced to a code and a desc, and progress goes only to a ProgressFetchCallback.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

/**
 * What every provider relay does: hand the result on to the callback, if there is one.
 */
final class Relay {
    /**
     * For typed callbacks, T makes a mismatched result a compile error.
     */
    static <T> void success(FetchCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    static void error(FetchCallback<?> callback, V2NIMError error) {
        if (callback != null) {
            callback.onError(error.getCode(), error.getDesc());
        }
    }

    /**
     * The progress number is passed on as given, with no range check.
     */
    static void progress(ProgressFetchCallback<?> callback, int progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }
}
