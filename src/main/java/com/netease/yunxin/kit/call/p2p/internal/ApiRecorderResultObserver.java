/*
 * Wraps a result callback for hangup, reject, cancel and call requests and forwards the result to
 * the matching static handler on NECallEngineImpl. The two payload fields are typed Object so one
 * class can carry either a recorder plus terminal options or an api event plus caller observer.
 * opCode decides which pair they are cast back to, and every route casts the incoming result to
 * CommonResult.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;

public final class ApiRecorderResultObserver implements NEResultObserver {
    public final NECallEngineImpl engine;
    /**
     * Holds a P2PInfoRecorder for opCodes 0 to 2 and a CallKitApiEvent for opCode 3; the stored
     * types must agree with opCode, or the cast fails with ClassCastException when the result
     * arrives.
     */
    public final Object reporter;
    public final Object options;
    public final String callId;
    public final int opCode;

    public ApiRecorderResultObserver(
            NECallEngineImpl engine,
            P2PInfoRecorder reporter,
            TerminalOptions options,
            String callId,
            int opCode) {

        this.opCode = opCode;
        this.engine = engine;
        this.reporter = reporter;
        this.options = options;
        this.callId = callId;
    }

    @Override
    public final void onResult(Object result) {
        // opCode 3 holds an api event and an observer instead of a recorder and options
        switch (opCode) {
            case 0:
                NECallEngineImpl.handleHangupResult(
                        engine, (P2PInfoRecorder) reporter, (TerminalOptions) options, callId, (CommonResult) result);
                break;

            case 1:
                NECallEngineImpl.handleRejectResult(
                        engine, (P2PInfoRecorder) reporter, (TerminalOptions) options, callId, (CommonResult) result);
                break;

            case 2:
                NECallEngineImpl.handleCancelResult(
                        engine, (P2PInfoRecorder) reporter, (TerminalOptions) options, callId, (CommonResult) result);
                break;

            default:
                NECallEngineImpl.handleCallResult(
                        engine,
                        (CallEventReporter.CallKitApiEvent) reporter,
                        callId,
                        (NEResultObserver) options,
                        (CommonResult) result);
                break;
        }
    }

    /**
     * Fixes opCode at 3, so onResult reaches the default branch and casts the stored event and
     * observer back to their own types.
     */
    public ApiRecorderResultObserver(
            NECallEngineImpl engine,
            CallEventReporter.CallKitApiEvent callKitApiEvent,
            String callId,
            NEResultObserver observer) {
        this.opCode = 3;
        this.engine = engine;
        this.reporter = callKitApiEvent;
        this.callId = callId;
        this.options = observer;
    }
}
