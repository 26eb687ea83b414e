// Stand-in for the call kit's call engine: a local call state machine (status 0 idle, 1 calling,
// 2 called, 3 in call) with no signalling or RTC behind it; receiveInvite plays the signalling
// server delivering an invite (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import android.content.Context;

import com.netease.nimlib.biz.c.j.v_2;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.common.NECountDownTimer;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.call.p2p.model.NERtcInfo;
import com.netease.yunxin.kit.call.p2p.model.NESignalInfo;
import com.netease.yunxin.kit.call.p2p.model.NEUserInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallLog;

import java.util.UUID;

public class NECallEngineImpl extends NECallEngine {
    private static final String TAG = "NECallEngineImpl";
    private static final int IDLE = 0;
    private static final int CALLING = 1;
    private static final int CALLED = 2;
    private static final int IN_CALL = 3;
    /** The IM account is not known to the engine. */
    private static final String CURRENT_ACC_ID = "";

    private static NECallEngineImpl instance;

    private final NECountDownTimer timer = new NECountDownTimer();
    private final NECallEngineDelegateMgr delegateMgr = new NECallEngineDelegateMgr();
    private long rtcUid;
    private NECallConfig callConfig = new NECallConfig(false, false, false);
    private long timeoutMillis = 30000L;
    private boolean speakerphoneOn;

    private int callStatus = IDLE;
    private String callId = "";
    private NEUserInfo callerInfo;
    private NEUserInfo calleeInfo;
    private int callType;
    private NESignalInfo signalInfo;
    private NERtcInfo rtcInfo;

    public static synchronized NECallEngineImpl sharedInstance() {
        if (instance == null) {
            instance = new NECallEngineImpl();
        }
        return instance;
    }

    public static void g(V2NIMSignallingChannelType type, CommonResult<?> result) {
        CallLog.d(TAG, "signalling channel " + type + " result " + (result == null ? null : result.code));
    }

    /** An engine internal whose body is unknown: no-op. */
    public static void e(CommonResult<?> result) {
    }

    @Override
    public void setup(Context context, String appKey, NECallConfig config, long currentUserRtcUid) {
        this.rtcUid = currentUserRtcUid;
        if (config != null) {
            callConfig = config;
        }
    }

    @Override
    public String getVersion() {
        // Answers a fixed string here, not the release of a working call engine.
        return "0.0.0-standin";
    }

    @Override
    public void call(String accId, int callType, String extraInfo, String rtcChannelName,
            NEResultObserver<CommonResult> observer) {
        if (callStatus != IDLE) {
            reply(observer, new CommonResult<>(-1, "call while status " + callStatus, null));
            return;
        }
        String channel = rtcChannelName != null ? rtcChannelName : UUID.randomUUID().toString();
        begin(new NEUserInfo(CURRENT_ACC_ID, rtcUid), new NEUserInfo(accId, 0), callType, extraInfo, channel,
                CALLING);
        CommonResult<NECallInfo> result = accId == null || accId.isEmpty()
                ? new CommonResult<>(-1, "no callee", null) : new CommonResult<>(0, null, getCallInfo());
        new ApiRecorderResultObserver(this, new CallEventReporter.CallKitApiEvent("call"), callId, observer)
                .onResult(result);
    }

    /** The signalling server delivers an invite: ignored unless idle. */
    public void receiveInvite(String from, long uid, int callType, String extraInfo, String channelId) {
        if (callStatus != IDLE) {
            return;
        }
        begin(new NEUserInfo(from, uid), new NEUserInfo(CURRENT_ACC_ID, rtcUid), callType, extraInfo, channelId,
                CALLED);
        delegateMgr.notifyAll(new v_2(new NEInviteInfo(from, callType, extraInfo, channelId), 16));
    }

    private void begin(NEUserInfo caller, NEUserInfo callee, int type, String extraInfo, String channel, int status) {
        callId = UUID.randomUUID().toString();
        callerInfo = caller;
        calleeInfo = callee;
        callType = type;
        signalInfo = new NESignalInfo(channel, callId, channel, extraInfo, null);
        rtcInfo = new NERtcInfo(channel, null, 0, 0);
        callStatus = status;
        timer.start(callId, timeoutMillis, new NECountDownTimer.TimerNotify() {
            @Override
            public void onTick(String callId, long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                end(2);
            }
        });
    }

    @Override
    public void accept(NEResultObserver<CommonResult> observer) {
        if (callStatus != CALLED) {
            reply(observer, new CommonResult<>(-1, "accept while status " + callStatus, null));
            return;
        }
        new ApiEventResultObserver(this, observer, new CallEventReporter.CallKitApiEvent("accept"))
                .onResult(new CommonResult<>(0, null, null));
    }

    @Override
    public void hangup(String channelId, NEResultObserver<CommonResult> observer) {
        if (callStatus == IDLE) {
            reply(observer, new CommonResult<>(-1, "hangup while idle", null));
            return;
        }
        int opCode = callStatus == IN_CALL ? 0 : callStatus == CALLED ? 1 : 2;
        new ApiRecorderResultObserver(this, new P2PInfoRecorder(getCallInfo()), new TerminalOptions(observer),
                callId, opCode).onResult(new CommonResult<>(0, null, null));
    }

    @Override
    public void switchCallType(int callType, int state, NEResultObserver<CommonResult> observer) {
        if (callStatus != IN_CALL) {
            reply(observer, new CommonResult<>(-1, "switch while status " + callStatus, null));
            return;
        }
        new ApiEventResultObserver(this, new CallEventReporter.CallKitApiEvent("switchCallType"), observer, 1)
                .onResult(new CommonResult<>(0, null, new NECallTypeChangeInfo(callType, state)));
    }

    /** Ends the call: the countdown stops, the engine goes idle and the delegates hear the reason. */
    void end(int reason) {
        timer.cancel();
        callStatus = IDLE;
        callId = "";
        callerInfo = null;
        calleeInfo = null;
        callType = 0;
        signalInfo = null;
        rtcInfo = null;
        delegateMgr.notifyAll(new v_2(new NECallEndInfo(reason, null, null), 15));
    }

    public static void handleAcceptResult(NEResultObserver observer, NECallEngineImpl engine, CommonResult result,
            CallEventReporter.CallKitApiEvent event) {
        if (result.isSuccessful()) {
            engine.timer.cancel();
            engine.callStatus = IN_CALL;
            engine.delegateMgr.notifyAll(new v_2(engine.getCallInfo(), 17));
        }
        reply(observer, result);
    }

    public static void handleSwitchCallTypeResult(NEResultObserver observer, NECallEngineImpl engine,
            CommonResult result, CallEventReporter.CallKitApiEvent event) {
        // State 1 is an agreed switch; an invite waits for the other side.
        if (result.isSuccessful() && result.data instanceof NECallTypeChangeInfo
                && ((NECallTypeChangeInfo) result.data).state == 1) {
            NECallTypeChangeInfo info = (NECallTypeChangeInfo) result.data;
            engine.callType = info.callType;
            engine.delegateMgr.notifyAll(new CallTypeChangeAction(info, 0));
        }
        reply(observer, result);
    }

    public static void handleLeaveResult(NEResultObserver observer, NECallEngineImpl engine, CommonResult result,
            CallEventReporter.CallKitApiEvent event) {
        engine.end(15);
        reply(observer, result);
    }

    public static void handleInviteResult(NEResultObserver observer, NECallEngineImpl engine, CommonResult result,
            CallEventReporter.CallKitApiEvent event) {
        reply(observer, result);
    }

    public static void handleHangupResult(NECallEngineImpl engine, P2PInfoRecorder recorder, TerminalOptions options,
            String callId, CommonResult result) {
        endOnSuccess(engine, options, result, 15);
    }

    public static void handleRejectResult(NECallEngineImpl engine, P2PInfoRecorder recorder, TerminalOptions options,
            String callId, CommonResult result) {
        endOnSuccess(engine, options, result, 13);
    }

    public static void handleCancelResult(NECallEngineImpl engine, P2PInfoRecorder recorder, TerminalOptions options,
            String callId, CommonResult result) {
        endOnSuccess(engine, options, result, 11);
    }

    public static void handleCallResult(NECallEngineImpl engine, CallEventReporter.CallKitApiEvent event,
            String callId, NEResultObserver observer, CommonResult result) {
        if (!result.isSuccessful()) {
            engine.end(7);
        }
        reply(observer, result);
    }

    private static void endOnSuccess(NECallEngineImpl engine, TerminalOptions options, CommonResult result,
            int reason) {
        if (result.isSuccessful()) {
            engine.end(reason);
        }
        reply(options.observer, result);
    }

    @SuppressWarnings("unchecked")
    private static void reply(NEResultObserver observer, CommonResult result) {
        if (observer != null) {
            observer.onResult(result);
        }
    }

    @Override
    public void setTimeout(long millis) {
        timeoutMillis = millis;
    }

    @Override
    public void setupLocalView(Long viewId) {
    }

    @Override
    public void setupRemoteView(Long viewId) {
    }

    @Override
    public int enableLocalVideo(boolean enable) {
        // Only answers 0 here: no camera or microphone is touched by this and the next three
        // methods, whereas the call kit engine passes them to its RTC layer.
        return 0;
    }

    @Override
    public int muteLocalVideo(boolean mute) {
        return 0;
    }

    @Override
    public int muteLocalAudio(boolean mute) {
        return 0;
    }

    @Override
    public int switchCamera() {
        return 0;
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    @Override
    public int setSpeakerphoneOn(boolean enable) {
        // Only records the flag here, so isSpeakerphoneOn reads it back, but the audio route never
        // changes as it does in the call kit engine.
        speakerphoneOn = enable;
        return 0;
    }

    @Override
    public void setCallConfig(NECallConfig config) {
        callConfig = config;
    }

    @Override
    public NECallConfig getCallConfig() {
        return callConfig;
    }

    /** Never null: idle gives an empty call with status 0. */
    @Override
    public NECallInfo getCallInfo() {
        return new NECallInfo(callId, CURRENT_ACC_ID, callerInfo, calleeInfo, callType, signalInfo, rtcInfo,
                callStatus);
    }

    @Override
    public void addCallDelegate(NECallEngineDelegate delegate) {
        delegateMgr.addDelegate(delegate);
    }

    @Override
    public void removeCallDelegate(NECallEngineDelegate delegate) {
        delegateMgr.removeDelegate(delegate);
    }

    /** Stops the countdown and drops the engine: the next sharedInstance() starts afresh. */
    @Override
    public void destroy() {
        timer.cancel();
        synchronized (NECallEngineImpl.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
