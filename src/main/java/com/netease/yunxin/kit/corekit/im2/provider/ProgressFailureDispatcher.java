/*
 * Forwards a failed upload or message send, together with its ProgressFetchCallback, to the
 * matching error relay. The constructor's index picks the relay: 0 for file upload, 1 for send
 * message, and any other value for reply message.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

public final class ProgressFailureDispatcher implements V2NIMFailureCallback {
    public final ProgressFetchCallback $callback;
    public final int $callIndex;

    public ProgressFailureDispatcher(ProgressFetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onFailure(V2NIMError v2NIMError) {
        // This order matches ProgressUpdateDispatcher, but ProgressSuccessDispatcher swaps index 1
        // and the default, so the index for a given request differs between them.
        switch (this.$callIndex) {
            case 0:
                StorageProvider.relayUploadFileError(this.$callback, v2NIMError);
                return;
            case 1:
                V2MessageProvider.dispatchSendMessageError(this.$callback, v2NIMError);
                return;
            default:
                V2MessageProvider.dispatchReplyMessageError(this.$callback, v2NIMError);
                return;
        }
    }
}
