// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.push.net.lbs;

public class e {
    public static void d(e target) {
    }
}
