/*
 * Adapts a CommonResult callback into one of four static result handlers on NECallEngineImpl,
 * chosen by an integer opCode fixed at construction. Each handler receives the wrapped caller
 * observer, the engine and the api event along with the result, so reporting and caller
 * notification happen in one place.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;

public final class ApiEventResultObserver implements NEResultObserver<CommonResult> {
    public final NECallEngineImpl engine;
    public final NEResultObserver observer;
    public final CallEventReporter.CallKitApiEvent event;
    /**
     * 0 selects the accept handler, 1 the switch call type handler and 2 the leave handler; any
     * other value, such as 3 or -1, falls through to the invite handler.
     */
    public final int opCode;

    public ApiEventResultObserver(
            NECallEngineImpl engine, CallEventReporter.CallKitApiEvent event, NEResultObserver observer, int opCode) {
        this.opCode = opCode;
        this.engine = engine;
        this.observer = observer;
        this.event = event;
    }

    /**
     * Shorthand for opCode 0, so the result goes to the accept handler; note that observer comes
     * before event here, the reverse of the four-argument constructor.
     */
    public ApiEventResultObserver(
            NECallEngineImpl engine, NEResultObserver observer, CallEventReporter.CallKitApiEvent event) {
        this.opCode = 0;
        this.engine = engine;
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onResult(CommonResult result) {
        switch (opCode) {
            case 0:
                NECallEngineImpl.handleAcceptResult(observer, engine, result, event);
                break;

            case 1:
                NECallEngineImpl.handleSwitchCallTypeResult(observer, engine, result, event);
                break;

            case 2:
                NECallEngineImpl.handleLeaveResult(observer, engine, result, event);
                break;

            default:
                NECallEngineImpl.handleInviteResult(observer, engine, result, event);
                break;
        }
    }
}
