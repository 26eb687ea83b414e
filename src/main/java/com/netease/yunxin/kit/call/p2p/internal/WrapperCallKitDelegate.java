/*
 * Adapts events from the newer call engine delegate interface, plus RTC callbacks, network
 * statistics and local actions, onto a legacy NERTCCallingDelegate. init registers three internal
 * observers with their managers and destroy removes them, so those callbacks only arrive between
 * the two calls. Call details come from getCallInfo, which prefers a cached tempCallInfo snapshot
 * over the engine's live info. The snapshot is taken on invite, connect and local action 1 and
 * dropped on disconnect, destroy and most call ends, and each legacy callback is skipped when the
 * wrapped delegate is null.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionObserver;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackExTemp;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackProxyMgr;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcNetworkObserver;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcStatsObserverProxyMgr;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallLog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 兼容旧版本接口
 */
class WrapperCallKitDelegate implements NECallEngineDelegate {

    private static final String TAG = "WrapperCallKitDelegate";
    private final NERTCCallingDelegate delegate;
    /**
     * Cached call info that getCallInfo returns in place of the engine's live value whenever it is
     * set; null means the live value is read.
     */
    private NECallInfo tempCallInfo;

    /**
     * Each RTC handler forwards only when a delegate exists and the current call info has a
     * nonzero callStatus, and it names the peer by account id rather than by RTC uid.
     */
    private final NERtcCallbackExTemp neRtcCallbackExTemp = new NERtcCallbackExTemp() {

        @Override
        public void onDisconnect(int reason) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                delegate.onDisconnect(reason);
                // After a disconnect the snapshot is cleared, so later lookups fall back to the
                // engine's live info.
                tempCallInfo = null;
            }
        }

        @Override
        public void onFirstVideoFrameDecoded(long uid, int width, int height) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                // The frame is credited to the other party from the call info, whatever uid the
                // RTC callback passed.
                delegate.onFirstVideoFrameDecoded(
                    callInfo.otherUserInfo().accId,
                    width,
                    height
                );
            }
        }

        @Override
        public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                delegate.onJoinChannel(
                    callInfo.currentAccId,
                    uid,
                    callInfo.rtcInfo.channelName,
                    channelId
                );
            }
        }

        @Override
        public void onUserAudioStart(long uid) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                delegate.onAudioAvailable(callInfo.otherUserInfo().accId, true);
            }
        }

        @Override
        public void onUserAudioStop(long uid) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                delegate.onAudioAvailable(callInfo.otherUserInfo().accId, false);
            }
        }
    };

    private final NERtcNetworkObserver neRtcNetworkObserver = new NERtcNetworkObserver() {
        @Override
        public void onNetworkQuality(NERtcNetworkQualityInfo[] neRtcNetworkQualityInfos) {
            NECallInfo callInfo = getCallInfo();
            if (delegate != null && callInfo.callStatus != 0) {
                // Builds one entry per quality record, in the same order, pairing the account id
                // resolved from the RTC uid with the upstream status; an empty array still
                // produces a callback with no entries.
                Entry<String, Integer>[] entitys = new Entry[neRtcNetworkQualityInfos.length];
                for (int i = 0; i < neRtcNetworkQualityInfos.length; i++) {
                    entitys[i] = new Entry<>(
                        callInfo.getAccIdByUid(neRtcNetworkQualityInfos[i].userId),
                        neRtcNetworkQualityInfos[i].upStatus
                    );
                }
                delegate.onUserNetworkQuality(entitys);
            }
        }
    };

    private final NECallLocalActionObserver localActionObserver = new NECallLocalActionObserver() {
        @Override
        public void onLocalAction(int actionId, int code, Object info) {
            // keep a snapshot of the call info for action 1
            if (1 == actionId) {
                tempCallInfo = NECallEngine.sharedInstance().getCallInfo();
            }
        }
    };

    /**
     * Returns the snapshot when present, and otherwise asks the shared engine on each call;
     * callers then read callStatus and peer info from the result.
     */
    private NECallInfo getCallInfo() {
        return tempCallInfo == null ? NECallEngine.sharedInstance().getCallInfo() : tempCallInfo;
    }

    /**
     * Unregisters the three observers that init added and clears the snapshot; call it before
     * discarding this wrapper so the managers stop invoking it.
     */
    public void destroy() {
        NERtcCallbackProxyMgr.getInstance().removeCallback(neRtcCallbackExTemp);
        NERtcStatsObserverProxyMgr.getInstance().removeNetworkObserver(neRtcNetworkObserver);
        NECallLocalActionMgr.getInstance().removeCallback(localActionObserver);
        tempCallInfo = null;
    }

    /**
     * Must be called before RTC, network or local action callbacks can reach the legacy delegate.
     */
    public void init() {
        NERtcCallbackProxyMgr.getInstance().addCallback(neRtcCallbackExTemp);
        NERtcStatsObserverProxyMgr.getInstance().addNetworkObserver(neRtcNetworkObserver);
        NECallLocalActionMgr.getInstance().addCallback(localActionObserver);
    }

    public WrapperCallKitDelegate(NERTCCallingDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAudioMuted(String accId, boolean mute) {
        if (delegate == null) {
            return;
        }
        delegate.onAudioMuted(accId, mute);
    }

    @Override
    public void onCallConnected(NECallInfo callInfo) {
        // Stored before the null check, so later RTC callbacks use this connected call's info even
        // when there is no delegate.
        this.tempCallInfo = callInfo;
        if (delegate != null) {
            delegate.onUserEnter(callInfo.otherUserInfo().accId);
        }
    }

    @Override
    public void onCallEnd(NECallEndInfo info) {
        if (delegate == null) {
            return;
        }
        // Read after the null check, so a snapshot taken on connect or invite supplies the peer
        // account reported below.
        NECallInfo callInfo = getCallInfo();
        CallLog.d(
            TAG,
            new ParameterMap("onCallEnd")
                .append("callInfo", callInfo)
                .append("info", info)
                .append("this", this)
                .toValue()
        );
        // map the end reason code to the matching legacy callback
        switch (info.reasonCode) {
            // Reason codes not listed in this switch, such as 10, 11 or 13, produce no legacy
            // callback at all.
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 16:
                delegate.onCallEnd(callInfo.otherUserInfo().accId);
                break;
            // Reason 2 depends on role: a caller gets timeOut and a callee is told the peer
            // cancelled. For example, reasonCode 2 with isCaller true calls timeOut only.
            case 2:
                if (callInfo.isCaller()) {
                    delegate.timeOut();
                } else {
                    delegate.onCancelByUserId(callInfo.otherUserInfo().accId);
                }
                break;
            case 3:
                delegate.onUserBusy(callInfo.otherUserInfo().accId);
                break;
            case 12:
                delegate.onCancelByUserId(callInfo.otherUserInfo().accId);
                break;
            case 14:
                delegate.onRejectByUserId(callInfo.otherUserInfo().accId);
                break;
            // Reasons 18 and 17 surface as onError with codes 2001 and 2002 and true as the third
            // argument.
            case 18:
                delegate.onError(2001, "other client had accepted.", true);
                break;
            case 17:
                delegate.onError(2002, "other client had rejected.", true);
                break;
            case 20:
                delegate.onUserLeave(callInfo.otherUserInfo().accId);
                break;
            case 19:
                delegate.onUserDisconnect(callInfo.otherUserInfo().accId);
                break;
        }
        // Reason 10 is the only end that keeps the snapshot; every other reason, listed or not,
        // clears it so the next call starts from live info.
        if (info.reasonCode != 10) {
            tempCallInfo = null;
        }
    }

    @Override
    public void onCallTypeChange(NECallTypeChangeInfo typeChangeInfo) {
        if (delegate == null) {
            return;
        }
        delegate.onCallTypeChange(typeChangeInfo);
    }

    @Override
    public void onReceiveInvited(NEInviteInfo inviteInfo) {
        // The snapshot is refreshed from the engine first, so the invite is built from the call
        // info current at invite time and the status check below sees that info.
        tempCallInfo = NECallEngine.sharedInstance().getCallInfo();
        NECallInfo callInfo = getCallInfo();
        if (delegate != null && callInfo.callStatus != 0) {
            // The invitee list holds only the current account, and the version string, the 0 and
            // the null are fixed values rather than taken from the invite.
            InvitedInfo invitedInfo = new InvitedInfo(
                inviteInfo.callerAccId,
                callInfo.currentAccId,
                callInfo.signalInfo.requestId,
                callInfo.signalInfo.channelId,
                new ArrayList<>(Collections.singletonList(callInfo.currentAccId)),
                0,
                null,
                callInfo.callType,
                callInfo.signalInfo.extraInfo,
                "3.8.0",
                callInfo.rtcInfo.channelName
            );
            delegate.onInvited(invitedInfo);
        }
    }

    @Override
    public void onVideoAvailable(String accId, boolean available) {
        if (delegate == null) {
            return;
        }
        delegate.onCameraAvailable(accId, available);
    }

    @Override
    public void onVideoMuted(String accId, boolean mute) {
        if (delegate == null) {
            return;
        }
        delegate.onVideoMuted(accId, mute);
    }
}
