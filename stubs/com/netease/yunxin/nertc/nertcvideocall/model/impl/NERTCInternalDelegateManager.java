// Stand-in for the call kit's legacy delegate dispatch; a null delegate is skipped (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

public class NERTCInternalDelegateManager {
    public static void c(InvitedInfo info, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onInvited(info);
        }
    }

    public static void m(Entry[] stats, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onUserNetworkQuality(stats);
        }
    }

    public static void dispatchCallTypeChange(NECallTypeChangeInfo info, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onCallTypeChange(info);
        }
    }

    public static void dispatchVideoMuted(String accId, boolean mute, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onVideoMuted(accId, mute);
        }
    }

    public static void dispatchAudioMuted(String accId, boolean mute, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onAudioMuted(accId, mute);
        }
    }

    public static void dispatchCameraAvailable(String accId, boolean available, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onCameraAvailable(accId, available);
        }
    }

    public static void dispatchAudioAvailable(String accId, boolean available, NERTCCallingDelegate delegate) {
        if (delegate != null) {
            delegate.onAudioAvailable(accId, available);
        }
    }
}
