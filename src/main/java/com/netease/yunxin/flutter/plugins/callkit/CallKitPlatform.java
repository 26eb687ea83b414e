/*
 * Bridges Pigeon-generated Flutter channels and the shared NECallEngine singleton. Attaching saves
 * the application context, creates the event sink and registers this object as the CallKitApi
 * handler. Delegate events reach Dart only after setup, since only setup adds this object as the
 * call delegate. Replies go back as SimpleResponse objects: at once with code 0 or the engine's
 * numeric return, or later through an NEResultObserver. Engine model objects are copied into
 * Pigeon builders, with int codes turned into enum constants by ordinal.
 */
package com.netease.yunxin.flutter.plugins.callkit;

import android.content.Context;

import com.netease.nimlib.v2.k.p_2;
import com.netease.yunxin.flutter.plugins.callkit.pigeon.Pigeon;
import com.netease.yunxin.kit.call.NEResultObserver;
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

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * The call kit's Flutter plugin: Dart's CallKitApi calls go to the call engine, and the engine's
 * delegate events go back to Dart through CallKitEventSink. The static methods complete the
 * replies of those events; the reply carries no value, so there is nothing to do.
 */
public class CallKitPlatform implements FlutterPlugin, Pigeon.CallKitApi, NECallEngineDelegate {
    /**
     * Application context captured on attach. setup passes it to the engine, so a setup call
     * before attach would pass null.
     */
    private Context context;
    /**
     * Created on attach. The delegate callbacks below use it without a null check.
     */
    private Pigeon.CallKitEventSink eventSink;

    public static void x(Void unused) {
    }

    public static void z(Void unused) {
    }

    public static void v(Void unused) {
    }

    public static void t(Void unused) {
    }

    public static void A(Void unused) {
    }

    public static void D(Void unused) {
    }

    public static void w(Void unused) {
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        eventSink = new Pigeon.CallKitEventSink(binding.getBinaryMessenger());
        Pigeon.CallKitApi.setup(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Passing null unregisters the CallKitApi handlers for this messenger. The delegate is
        // also removed, but the engine is not destroyed here, unlike in destroy.
        Pigeon.CallKitApi.setup(binding.getBinaryMessenger(), null);
        NECallEngine.sharedInstance().removeCallDelegate(this);
    }

    /**
     * Fetches the singleton on every call, so every method here acts on the same engine; this
     * class caches nothing.
     */
    private static NECallEngine engine() {
        return NECallEngine.sharedInstance();
    }

    /**
     * Builds the reply that most Dart calls receive. msg may be null, as it is in every immediate
     * success reply.
     */
    private static Pigeon.SimpleResponse response(long code, String msg) {
        return new Pigeon.SimpleResponse.Builder().setCode(code).setMsg(msg).build();
    }

    /** Answers Dart with the engine's result code and message. */
    private static NEResultObserver<CommonResult> answer(Pigeon.Result<Pigeon.SimpleResponse> result) {
        // Dart gets no reply until the engine invokes this observer, which may be after the
        // calling method has returned.
        return r -> result.success(response(r.code, r.msg));
    }

    @Override
    public void setup(Pigeon.NESetupConfig config, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // A missing rtc uid becomes 0, because unboxing a null Long would throw
        // NullPointerException.
        Long rtcUid = config.getCurrentUserRtcUid();
        engine().setup(context, config.getAppKey(), null, rtcUid == null ? 0 : rtcUid);
        // Registers this object for engine events; before this point no delegate event reaches
        // Dart.
        engine().addCallDelegate(this);
        // The reply is always code 0; nothing from engine().setup is checked.
        result.success(response(0, null));
    }

    @Override
    public String getVersion() {
        return engine().getVersion();
    }

    @Override
    public void call(Pigeon.NECallParam param, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // The Dart enum's ordinal is passed as the engine's int call type, so both enums must list
        // their constants in the same order.
        engine().call(param.getAccId(), param.getCallType().ordinal(), param.getExtraInfo(),
                param.getRtcChannelName(), answer(result));
    }

    @Override
    public void accept(Pigeon.Result<Pigeon.SimpleResponse> result) {
        engine().accept(answer(result));
    }

    @Override
    public void hangup(Pigeon.NEHangupParam param, Pigeon.Result<Pigeon.SimpleResponse> result) {
        engine().hangup(param.getChannelId(), answer(result));
    }

    @Override
    public void switchCallType(Pigeon.NESwitchParam param, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // Both ordinals must line up with the engine's int codes for call type and switch state.
        engine().switchCallType(param.getCallType().ordinal(), param.getState().ordinal(), answer(result));
    }

    @Override
    public void setTimeout(Long timeout, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // Replies code 0 without checking anything; setupLocalView and setupRemoteView below do
        // the same.
        engine().setTimeout(timeout);
        result.success(response(0, null));
    }

    @Override
    public void setupLocalView(Pigeon.NEViewParam param, Pigeon.Result<Pigeon.SimpleResponse> result) {
        engine().setupLocalView(param.getViewId());
        result.success(response(0, null));
    }

    @Override
    public void setupRemoteView(Pigeon.NEViewParam param, Pigeon.Result<Pigeon.SimpleResponse> result) {
        engine().setupRemoteView(param.getViewId());
        result.success(response(0, null));
    }

    @Override
    public void enableLocalVideo(Boolean enable, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // The engine's return value becomes the reply code, so Dart sees the engine's own result.
        // The mute, camera and speaker calls below work the same way.
        result.success(response(engine().enableLocalVideo(enable), null));
    }

    @Override
    public void muteLocalVideo(Boolean mute, Pigeon.Result<Pigeon.SimpleResponse> result) {
        result.success(response(engine().muteLocalVideo(mute), null));
    }

    @Override
    public void muteLocalAudio(Boolean mute, Pigeon.Result<Pigeon.SimpleResponse> result) {
        result.success(response(engine().muteLocalAudio(mute), null));
    }

    @Override
    public void switchCamera(Pigeon.Result<Pigeon.SimpleResponse> result) {
        result.success(response(engine().switchCamera(), null));
    }

    @Override
    public void isSpeakerphoneOn(Pigeon.Result<Boolean> result) {
        // Unlike the other calls, this answers with the raw Boolean, not a SimpleResponse.
        result.success(engine().isSpeakerphoneOn());
    }

    @Override
    public void setSpeakerphoneOn(Boolean enable, Pigeon.Result<Pigeon.SimpleResponse> result) {
        result.success(response(engine().setSpeakerphoneOn(enable), null));
    }

    @Override
    public void setCallConfig(Pigeon.NECallConfig config, Pigeon.Result<Pigeon.SimpleResponse> result) {
        // The three Dart flags are passed positionally, so their order must match NECallConfig's
        // constructor.
        engine().setCallConfig(new NECallConfig(config.getEnableOffline(), config.getEnableSwitchVideoConfirm(),
                config.getEnableSwitchAudioConfirm()));
        result.success(response(0, null));
    }

    @Override
    public void getCallInfo(Pigeon.Result<Pigeon.NECallInfo> result) {
        // toPigeon reads the call info's fields directly, so a null from getCallInfo throws
        // NullPointerException and no reply is sent.
        result.success(toPigeon(engine().getCallInfo()));
    }

    @Override
    public void getCallConfig(Pigeon.Result<Pigeon.NECallConfig> result) {
        NECallConfig config = engine().getCallConfig();
        result.success(new Pigeon.NECallConfig.Builder()
                .setEnableOffline(config.enableOffline)
                .setEnableSwitchVideoConfirm(config.enableSwitchVideoConfirm)
                .setEnableSwitchAudioConfirm(config.enableSwitchAudioConfirm)
                .build());
    }

    @Override
    public void destroy(Pigeon.Result<Pigeon.SimpleResponse> result) {
        // The delegate is removed before destroy, so no engine event is forwarded to Dart during
        // teardown.
        engine().removeCallDelegate(this);
        engine().destroy();
        result.success(response(0, null));
    }

    @Override
    public void onAudioMuted(String accId, boolean mute) {
        // Each event passes a new p_2 built with its own code, 23 through 29 in the order of these
        // methods, as the sink call's last argument. The sink's audio and video events take the
        // flag before accId, the reverse of the delegate's order.
        eventSink.onAudioMuted(mute, accId, new p_2(23));
    }

    @Override
    public void onCallConnected(NECallInfo callInfo) {
        eventSink.onCallConnected(toPigeon(callInfo), new p_2(24));
    }

    @Override
    public void onCallEnd(NECallEndInfo info) {
        eventSink.onCallEnd(new Pigeon.NECallEndInfo.Builder()
                .setReasonCode(Pigeon.NECallTerminalCode.values()[info.reasonCode])
                .setExtraString(info.extraString)
                .setMessage(info.message)
                .build(), new p_2(25));
    }

    @Override
    public void onCallTypeChange(NECallTypeChangeInfo typeChangeInfo) {
        // callType and state are mapped by ordinal in the same way, with the same range rule.
        eventSink.onCallTypeChange(new Pigeon.NECallTypeChangeInfo.Builder()
                .setCallType(Pigeon.NECallType.values()[typeChangeInfo.callType])
                .setState(Pigeon.NECallSwitchState.values()[typeChangeInfo.state])
                .build(), new p_2(26));
    }

    @Override
    public void onReceiveInvited(NEInviteInfo inviteInfo) {
        eventSink.onReceiveInvited(new Pigeon.NEInviteInfo.Builder()
                .setCallerAccId(inviteInfo.callerAccId)
                .setCallType(Pigeon.NECallType.values()[inviteInfo.callType])
                .setExtraInfo(inviteInfo.extraInfo)
                .setChannelId(inviteInfo.channelId)
                .build(), new p_2(27));
    }

    @Override
    public void onVideoAvailable(String accId, boolean available) {
        eventSink.onVideoAvailable(available, accId, new p_2(28));
    }

    @Override
    public void onVideoMuted(String accId, boolean mute) {
        eventSink.onVideoMuted(mute, accId, new p_2(29));
    }

    private static Pigeon.NECallInfo toPigeon(NECallInfo info) {
        // Caller, callee, signal and rtc infos may be null and then stay null. callType and
        // callStatus are mapped by ordinal and must be in range.
        return new Pigeon.NECallInfo.Builder()
                .setCallId(info.callId)
                .setCurrentAccId(info.currentAccId)
                .setCallerInfo(toPigeon(info.callerInfo))
                .setCalleeInfo(toPigeon(info.calleeInfo))
                .setCallType(Pigeon.NECallType.values()[info.callType])
                .setSignalInfo(toPigeon(info.signalInfo))
                .setRtcInfo(toPigeon(info.rtcInfo))
                .setCallStatus(Pigeon.NECallEngineStatus.values()[info.callStatus])
                .build();
    }

    private static Pigeon.NEUserInfo toPigeon(NEUserInfo user) {
        // A null user gives null rather than an empty Pigeon object, and the signal and rtc
        // converters below behave the same way.
        return user == null ? null : new Pigeon.NEUserInfo.Builder().setAccId(user.accId).setUid(user.uid).build();
    }

    private static Pigeon.NESignalInfo toPigeon(NESignalInfo signal) {
        return signal == null ? null : new Pigeon.NESignalInfo.Builder()
                .setChannelId(signal.channelId)
                .setRequestId(signal.requestId)
                .setChannelName(signal.channelName)
                .setExtraInfo(signal.extraInfo)
                .setGlobalExtraCopy(signal.globalExtraCopy)
                .build();
    }

    private static Pigeon.NERtcInfo toPigeon(NERtcInfo rtc) {
        return rtc == null ? null : new Pigeon.NERtcInfo.Builder()
                .setChannelName(rtc.channelName)
                .setToken(rtc.token)
                .setChannelId(rtc.channelId)
                .setCid(rtc.cid)
                .build();
    }
}
