// Stand-in for the call kit's RTC channel info (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.model;

public class NERtcInfo {
    public final String channelName;
    public final String token;
    public final long channelId;
    public final long cid;

    public NERtcInfo(String channelName, String token, long channelId, long cid) {
        this.channelName = channelName;
        this.token = token;
        this.channelId = channelId;
        this.cid = cid;
    }
}
