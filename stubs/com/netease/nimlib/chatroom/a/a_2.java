// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.chatroom.a;

public class a_2 {
    public static void c(a_2 target) {
    }
}
