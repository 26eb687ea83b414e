// Stand-in for the call kit's call state snapshot; callType and callStatus are ints (status 0 idle, 1 calling, 2 called, 3 in call) (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.model;

import java.util.Objects;

public class NECallInfo {
    public final String callId;
    public final String currentAccId;
    public final NEUserInfo callerInfo;
    public final NEUserInfo calleeInfo;
    public final int callType;
    public final NESignalInfo signalInfo;
    public final NERtcInfo rtcInfo;
    public final int callStatus;

    public NECallInfo(String callId, String currentAccId, NEUserInfo callerInfo, NEUserInfo calleeInfo,
            int callType, NESignalInfo signalInfo, NERtcInfo rtcInfo, int callStatus) {
        this.callId = callId;
        this.currentAccId = currentAccId;
        this.callerInfo = callerInfo;
        this.calleeInfo = calleeInfo;
        this.callType = callType;
        this.signalInfo = signalInfo;
        this.rtcInfo = rtcInfo;
        this.callStatus = callStatus;
    }

    public boolean isCaller() {
        return callerInfo != null && Objects.equals(callerInfo.accId, currentAccId);
    }

    public NEUserInfo otherUserInfo() {
        return isCaller() ? calleeInfo : callerInfo;
    }

    /** The account of the member with this RTC uid, or null. */
    public String getAccIdByUid(long uid) {
        for (NEUserInfo user : new NEUserInfo[] {callerInfo, calleeInfo}) {
            if (user != null && user.uid == uid) {
                return user.accId;
            }
        }
        return null;
    }
}
