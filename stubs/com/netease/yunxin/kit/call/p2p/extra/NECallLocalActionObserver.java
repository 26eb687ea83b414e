// Stand-in for the call kit's observer of the local user's call actions (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.extra;

public interface NECallLocalActionObserver {
    void onLocalAction(int actionId, int code, Object info);
}
