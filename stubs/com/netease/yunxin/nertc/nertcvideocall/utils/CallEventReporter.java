// Stand-in for the call kit's event reporter: only the API event that travels with a result (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.utils;

public class CallEventReporter {
    public static class CallKitApiEvent {
        public final String api;

        public CallKitApiEvent(String api) {
            this.api = api;
        }
    }
}
