// Stand-in for the RTC engine's network quality of one user (the RTC engine is not on Maven Central).
package com.netease.lava.nertc.sdk.stats;

public class NERtcNetworkQualityInfo {
    public long userId;
    public int upStatus;
}
