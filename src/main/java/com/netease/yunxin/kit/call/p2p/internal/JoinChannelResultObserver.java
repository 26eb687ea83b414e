/*
 * Bridges an NEResultObserver callback for a join-channel request back into NERTCVideoCallImpl, so
 * the legacy JoinChannelCallBack is completed by the engine's own static handlers.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.JoinChannelCallBack;

public final class JoinChannelResultObserver implements NEResultObserver {
    public final NERTCVideoCallImpl engine;
    public final JoinChannelCallBack callback;
    /**
     * Set by the creator: 0 marks a call request and any nonzero value an accept request; it
     * cannot change after construction.
     */
    public final int opCode;

    public JoinChannelResultObserver(
        NERTCVideoCallImpl engine,
        JoinChannelCallBack callBack,
        int opCode
    ) {
        this.opCode = opCode;
        this.engine = engine;
        this.callback = callBack;
    }

    @Override
    public final void onResult(Object result) {
        // opCode 0 routes to the call result, any other value to the accept result. result must be
        // a CommonResult.
        if (0 != opCode) {
            NERTCVideoCallImpl.onAcceptResult(
                engine,
                callback,
                (CommonResult) result
            );
        } else {
            NERTCVideoCallImpl.onCallResult(
                engine,
                callback,
                (CommonResult) result
            );
        }
    }
}
