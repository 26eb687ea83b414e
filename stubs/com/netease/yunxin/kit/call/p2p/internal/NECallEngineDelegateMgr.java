// Stand-in for the call kit's delegate dispatch; a null delegate is skipped (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;

public class NECallEngineDelegateMgr {
    public static void f(NECallEndInfo info, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onCallEnd(info);
        }
    }

    public static void e(NEInviteInfo info, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onReceiveInvited(info);
        }
    }

    public static void h(NECallInfo info, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onCallConnected(info);
        }
    }
}
