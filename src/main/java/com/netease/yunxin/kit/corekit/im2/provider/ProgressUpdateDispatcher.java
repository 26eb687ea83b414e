/*
 * Forwards upload or send progress to the matching progress relay with its ProgressFetchCallback:
 * index 0 for file upload, 1 for send message, and any other value for reply message.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

public final class ProgressUpdateDispatcher implements V2NIMProgressCallback {
    public final ProgressFetchCallback $callback;
    public final int $callIndex;

    public ProgressUpdateDispatcher(ProgressFetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onProgress(int progress) {
        // The progress value is passed through as given; no range check or scaling happens in this
        // class.
        switch (this.$callIndex) {
            case 0:
                StorageProvider.relayUploadFileProgress(this.$callback, progress);
                return;
            case 1:
                V2MessageProvider.dispatchSendMessageProgress(this.$callback, progress);
                return;
            default:
                V2MessageProvider.dispatchReplyMessageProgress(this.$callback, progress);
                return;
        }
    }
}
