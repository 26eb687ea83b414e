// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.superteam.a;

public class a_2 {
    public static Object e(com.netease.nimlib.push.packet.b.c property) {
        return null;
    }
}
