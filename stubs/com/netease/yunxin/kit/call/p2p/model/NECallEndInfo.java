// Stand-in for the call kit's call end info (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.model;

public class NECallEndInfo {
    public final int reasonCode;
    public final String extraString;
    public final String message;

    public NECallEndInfo(int reasonCode, String extraString, String message) {
        this.reasonCode = reasonCode;
        this.extraString = extraString;
        this.message = message;
    }
}
