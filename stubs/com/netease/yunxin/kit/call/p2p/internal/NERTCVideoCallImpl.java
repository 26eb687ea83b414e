// Stand-in for the call kit's legacy call API's result forwarding; a null callback is skipped (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

public class NERTCVideoCallImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(RequestCallback callback, CommonResult<?> result) {
        if (callback == null) {
            return;
        }
        if (result.isSuccessful()) {
            callback.onSuccess(result.data);
        } else {
            callback.onFailed(result.code);
        }
    }
}
