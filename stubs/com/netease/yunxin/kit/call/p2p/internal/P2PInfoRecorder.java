// Stand-in for the call kit's recorder of the call's members (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallInfo;

public class P2PInfoRecorder {
    private final NECallInfo info;

    public P2PInfoRecorder(NECallInfo info) {
        this.info = info;
    }

    public String getAccId(long uid, boolean isVideoMode) {
        return info.getAccIdByUid(uid);
    }
}
