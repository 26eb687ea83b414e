// Stand-in for the call kit's delegate dispatch: the engine's delegate list, and one static per event
// that skips a null delegate (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NECallEngineDelegateMgr {
    private final List<NECallEngineDelegate> delegates = new CopyOnWriteArrayList<>();

    public void addDelegate(NECallEngineDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void removeDelegate(NECallEngineDelegate delegate) {
        delegates.remove(delegate);
    }

    @SuppressWarnings("unchecked")
    public void notifyAll(IterateAction action) {
        for (NECallEngineDelegate delegate : delegates) {
            action.onAction(delegate);
        }
    }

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

    public static void notifyCallTypeChange(NECallTypeChangeInfo info, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onCallTypeChange(info);
        }
    }

    public static void notifyVideoMuted(String accId, boolean mute, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onVideoMuted(accId, mute);
        }
    }

    public static void notifyAudioMuted(String accId, boolean mute, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onAudioMuted(accId, mute);
        }
    }

    public static void notifyVideoAvailable(String accId, boolean available, NECallEngineDelegate delegate) {
        if (delegate != null) {
            delegate.onVideoAvailable(accId, available);
        }
    }
}
