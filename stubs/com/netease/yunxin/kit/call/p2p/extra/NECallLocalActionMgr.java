// Stand-in for the call kit's fan-out of local call actions to every registered observer (the call
// engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.extra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NECallLocalActionMgr {
    private static final NECallLocalActionMgr INSTANCE = new NECallLocalActionMgr();
    private final List<NECallLocalActionObserver> callbacks = new CopyOnWriteArrayList<>();

    public static NECallLocalActionMgr getInstance() {
        return INSTANCE;
    }

    public void addCallback(NECallLocalActionObserver callback) {
        callbacks.add(callback);
    }

    public void removeCallback(NECallLocalActionObserver callback) {
        callbacks.remove(callback);
    }

    public void notifyAction(int actionId, int code, Object info) {
        for (NECallLocalActionObserver callback : callbacks) {
            callback.onLocalAction(actionId, code, info);
        }
    }
}
