/*
 * Forwards a finished upload or message send to the matching success relay, casting the SDK result
 * first: a String for the file upload and a V2NIMSendMessageResult for both message cases.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;

public final class ProgressSuccessDispatcher implements V2NIMSuccessCallback {
    public final ProgressFetchCallback $callback;
    public final int $callIndex;

    public ProgressSuccessDispatcher(ProgressFetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        // Here 1 is reply and the default is send, the reverse of the progress and failure
        // dispatchers, so a send request uses 1 there but any value other than 0 and 1 here.
        switch (this.$callIndex) {
            case 0:
                StorageProvider.relayUploadFileSuccess(this.$callback, (String) t);
                return;
            case 1:
                V2MessageProvider.dispatchReplyMessageSuccess(this.$callback, (V2NIMSendMessageResult) t);
                return;
            default:
                V2MessageProvider.dispatchSendMessageSuccess(this.$callback, (V2NIMSendMessageResult) t);
                return;
        }
    }
}
