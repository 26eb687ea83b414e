// Stand-in for the call kit's RTC stats fan-out: each network quality report goes to every
// registered observer (the RTC engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NERtcStatsObserverProxyMgr implements NERtcNetworkObserver {
    private static final NERtcStatsObserverProxyMgr INSTANCE = new NERtcStatsObserverProxyMgr();
    private final List<NERtcNetworkObserver> observers = new CopyOnWriteArrayList<>();

    public static NERtcStatsObserverProxyMgr getInstance() {
        return INSTANCE;
    }

    public void addNetworkObserver(NERtcNetworkObserver observer) {
        observers.add(observer);
    }

    public void removeNetworkObserver(NERtcNetworkObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onNetworkQuality(NERtcNetworkQualityInfo[] infos) {
        for (NERtcNetworkObserver observer : observers) {
            observer.onNetworkQuality(infos);
        }
    }
}
