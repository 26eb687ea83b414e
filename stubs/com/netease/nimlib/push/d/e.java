// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.push.d;

public class e {
    public static void c(d_2 target) {
    }
}
