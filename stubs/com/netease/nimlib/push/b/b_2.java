// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: only the network event type is used.
package com.netease.nimlib.push.b;

public class b_2 {
    public static class a_2 {
    }
}
