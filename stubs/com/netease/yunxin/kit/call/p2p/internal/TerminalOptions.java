// Stand-in for the call kit's options of a call-ending operation (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.NEResultObserver;

public class TerminalOptions {
    public final NEResultObserver observer;

    public TerminalOptions(NEResultObserver observer) {
        this.observer = observer;
    }
}
