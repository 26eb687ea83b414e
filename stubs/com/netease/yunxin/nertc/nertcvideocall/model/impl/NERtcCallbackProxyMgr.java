// Stand-in for the call kit's RTC callback fan-out: each event goes to every registered callback
// (the RTC engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NERtcCallbackProxyMgr implements NERtcCallbackExTemp {
    private static final NERtcCallbackProxyMgr INSTANCE = new NERtcCallbackProxyMgr();
    private final List<NERtcCallbackExTemp> callbacks = new CopyOnWriteArrayList<>();

    public static NERtcCallbackProxyMgr getInstance() {
        return INSTANCE;
    }

    public void addCallback(NERtcCallbackExTemp callback) {
        callbacks.add(callback);
    }

    public void removeCallback(NERtcCallbackExTemp callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onDisconnect(int reason) {
        for (NERtcCallbackExTemp callback : callbacks) {
            callback.onDisconnect(reason);
        }
    }

    @Override
    public void onFirstVideoFrameDecoded(long uid, int width, int height) {
        for (NERtcCallbackExTemp callback : callbacks) {
            callback.onFirstVideoFrameDecoded(uid, width, height);
        }
    }

    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
        for (NERtcCallbackExTemp callback : callbacks) {
            callback.onJoinChannel(result, channelId, elapsed, uid);
        }
    }

    @Override
    public void onUserAudioStart(long uid) {
        for (NERtcCallbackExTemp callback : callbacks) {
            callback.onUserAudioStart(uid);
        }
    }

    @Override
    public void onUserAudioStop(long uid) {
        for (NERtcCallbackExTemp callback : callbacks) {
            callback.onUserAudioStop(uid);
        }
    }
}
