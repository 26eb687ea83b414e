// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.qchat.c;

public class c {
    public static void a(c client, String appKey, int code) {
    }
}
