/*
 * Turns an NEResultObserver result into the matching NERTCVideoCallImpl handler, so the legacy
 * RequestCallback supplied by the caller is answered for hangup, reject, cancel or leave. The
 * engine and callback pass through untouched; only the result is cast to CommonResult.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

public final class RequestCallbackResultObserver implements NEResultObserver {
    public final NERTCVideoCallImpl engine;
    /**
     * Supplied by the caller of the legacy API; the static handlers, not this class, decide how it
     * is completed.
     */
    public final RequestCallback callback;
    public final int opCode;

    public RequestCallbackResultObserver(
        NERTCVideoCallImpl engine,
        RequestCallback callback,
        int opCode
    ) {
        this.opCode = opCode;
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // 0 is hangup, 1 reject and 2 cancel; every other opCode, negative ones included, is
        // treated as leave.
        switch (opCode) {
            case 0:
                NERTCVideoCallImpl.onHangupResult(
                    engine,
                    callback,
                    (CommonResult) result
                );
                break;

            case 1:
                NERTCVideoCallImpl.onRejectResult(
                    engine,
                    callback,
                    (CommonResult) result
                );
                break;

            case 2:
                NERTCVideoCallImpl.onCancelResult(
                    engine,
                    callback,
                    (CommonResult) result
                );
                break;

            default:
                NERTCVideoCallImpl.onLeaveResult(
                    engine,
                    callback,
                    (CommonResult) result
                );
                break;
        }
    }
}
