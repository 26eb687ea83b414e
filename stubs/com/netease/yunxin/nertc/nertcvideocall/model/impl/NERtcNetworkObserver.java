// Stand-in for the call kit's observer of the RTC network quality (the RTC engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;

public interface NERtcNetworkObserver {
    void onNetworkQuality(NERtcNetworkQualityInfo[] infos);
}
