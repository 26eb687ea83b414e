// Stand-in for an IM SDK internal (obfuscated, not on Maven Central): the response callback.
package com.netease.nimlib.net.a.d;

public class b_2 {
    public interface a_2 {
        void onResponse(String msgId, int offlineEnabled, Throwable error);
    }
}
