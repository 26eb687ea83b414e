// Stand-in for the call kit's account lookup by RTC uid (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model;

public interface BasicInfoProvider {
    String getAccIdByRtcUid(long rtcUid, boolean isVideoMode);
}
