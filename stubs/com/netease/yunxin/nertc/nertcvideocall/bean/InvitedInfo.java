// Stand-in for the call kit's legacy invitation info (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.bean;

import java.util.ArrayList;

public class InvitedInfo {
    public final String invitor;
    public final String invitee;
    public final String requestId;
    public final String channelId;
    public final ArrayList<String> invitees;
    public final int mode;
    public final String groupId;
    public final int callType;
    public final String extraInfo;
    public final String version;
    public final String channelName;

    public InvitedInfo(String invitor, String invitee, String requestId, String channelId,
            ArrayList<String> invitees, int mode, String groupId, int callType, String extraInfo,
            String version, String channelName) {
        this.invitor = invitor;
        this.invitee = invitee;
        this.requestId = requestId;
        this.channelId = channelId;
        this.invitees = invitees;
        this.mode = mode;
        this.groupId = groupId;
        this.callType = callType;
        this.extraInfo = extraInfo;
        this.version = version;
        this.channelName = channelName;
    }
}
