// Stand-in for the call kit's RTC engine callbacks that the call layer hands on (the RTC engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

public interface NERtcCallbackExTemp {
    void onDisconnect(int reason);

    void onFirstVideoFrameDecoded(long uid, int width, int height);

    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    void onUserAudioStart(long uid);

    void onUserAudioStop(long uid);
}
