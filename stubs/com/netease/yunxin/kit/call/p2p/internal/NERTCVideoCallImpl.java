// Stand-in for the call kit's legacy call API's result forwarding; a null callback is skipped (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;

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

    public static void onCallResult(NERTCVideoCallImpl impl, JoinChannelCallBack callback, CommonResult<?> result) {
        join(callback, result);
    }

    public static void onAcceptResult(NERTCVideoCallImpl impl, JoinChannelCallBack callback, CommonResult<?> result) {
        join(callback, result);
    }

    public static void onHangupResult(NERTCVideoCallImpl impl, RequestCallback callback, CommonResult<?> result) {
        g(callback, result);
    }

    public static void onRejectResult(NERTCVideoCallImpl impl, RequestCallback callback, CommonResult<?> result) {
        g(callback, result);
    }

    public static void onCancelResult(NERTCVideoCallImpl impl, RequestCallback callback, CommonResult<?> result) {
        g(callback, result);
    }

    public static void onLeaveResult(NERTCVideoCallImpl impl, RequestCallback callback, CommonResult<?> result) {
        g(callback, result);
    }

    private static void join(JoinChannelCallBack callback, CommonResult<?> result) {
        if (callback == null) {
            return;
        }
        if (result.isSuccessful()) {
            callback.onJoinChannel(result.data);
        } else {
            callback.onJoinFail(result.msg, result.code);
        }
    }
}
