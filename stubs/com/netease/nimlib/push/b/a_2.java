// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: only the network-event listener type is used.
package com.netease.nimlib.push.b;

public class a_2 {
    public interface a_3 {
        void onNetworkEvent(b_2.a_2 event);
    }
}
