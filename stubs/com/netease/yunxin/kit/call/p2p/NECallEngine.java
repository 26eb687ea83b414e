// Stand-in for the call kit's call engine API; callType and state are ints as in the models (the call
// engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p;

import android.content.Context;

import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl;
import com.netease.yunxin.kit.call.p2p.model.NECallConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;

public abstract class NECallEngine {
    public static NECallEngine sharedInstance() {
        return NECallEngineImpl.sharedInstance();
    }

    public abstract void setup(Context context, String appKey, NECallConfig config, long currentUserRtcUid);

    public abstract String getVersion();

    public abstract void call(String accId, int callType, String extraInfo, String rtcChannelName,
            NEResultObserver<CommonResult> observer);

    public abstract void accept(NEResultObserver<CommonResult> observer);

    public abstract void hangup(String channelId, NEResultObserver<CommonResult> observer);

    public abstract void switchCallType(int callType, int state, NEResultObserver<CommonResult> observer);

    public abstract void setTimeout(long millis);

    public abstract void setupLocalView(Long viewId);

    public abstract void setupRemoteView(Long viewId);

    public abstract int enableLocalVideo(boolean enable);

    public abstract int muteLocalVideo(boolean mute);

    public abstract int muteLocalAudio(boolean mute);

    public abstract int switchCamera();

    public abstract boolean isSpeakerphoneOn();

    public abstract int setSpeakerphoneOn(boolean enable);

    public abstract void setCallConfig(NECallConfig config);

    public abstract NECallConfig getCallConfig();

    public abstract NECallInfo getCallInfo();

    public abstract void addCallDelegate(NECallEngineDelegate delegate);

    public abstract void removeCallDelegate(NECallEngineDelegate delegate);

    public abstract void destroy();
}
