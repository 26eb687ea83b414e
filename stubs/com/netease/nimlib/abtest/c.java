// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.abtest;

public class c {
    public static void f(c test, boolean flag, String msgId, int offlineEnabled, Throwable error) {
    }
}
