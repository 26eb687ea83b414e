// Stand-in for the call kit's call member (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.model;

public class NEUserInfo {
    public final String accId;
    public final long uid;

    public NEUserInfo(String accId, long uid) {
        this.accId = accId;
        this.uid = uid;
    }
}
