// Stand-in for the call kit's delegate of call events (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.model;

public interface NECallEngineDelegate {
    void onAudioMuted(String accId, boolean mute);

    void onCallConnected(NECallInfo callInfo);

    void onCallEnd(NECallEndInfo info);

    void onCallTypeChange(NECallTypeChangeInfo typeChangeInfo);

    void onReceiveInvited(NEInviteInfo inviteInfo);

    void onVideoAvailable(String accId, boolean available);

    void onVideoMuted(String accId, boolean mute);
}
