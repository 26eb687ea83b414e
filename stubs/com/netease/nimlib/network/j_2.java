// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.network;

public class j_2 {
    public static void b(j_2 checker, boolean available) {
    }
}
