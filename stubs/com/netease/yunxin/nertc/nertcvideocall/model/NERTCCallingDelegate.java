// Stand-in for the call kit's legacy call delegate (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;

public interface NERTCCallingDelegate {
    void onInvited(InvitedInfo invitedInfo);

    void onUserNetworkQuality(Entry[] stats);

    void timeOut();

    void onError(int errorCode, String errorMsg, boolean needFinish);

    void onUserEnter(String accId);

    void onCallEnd(String accId);

    void onUserLeave(String accId);

    void onUserDisconnect(String accId);

    void onRejectByUserId(String accId);

    void onUserBusy(String accId);

    void onCancelByUserId(String accId);

    void onCallTypeChange(NECallTypeChangeInfo info);

    void onCameraAvailable(String accId, boolean available);

    void onVideoMuted(String accId, boolean mute);

    void onAudioMuted(String accId, boolean mute);

    void onAudioAvailable(String accId, boolean available);

    void onJoinChannel(String accId, long uid, String channelName, long channelId);

    void onFirstVideoFrameDecoded(String accId, int width, int height);

    void onDisconnect(int reason);
}
