// Stand-in for the call kit's legacy callback of joining the call's channel (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model;

public interface JoinChannelCallBack {
    void onJoinChannel(Object channelInfo);

    void onJoinFail(String msg, int code);
}
