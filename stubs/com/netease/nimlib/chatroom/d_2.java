// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.push.b.b_2;

public class d_2 {
    public static void d(d_2 client, b_2.a_2 event) {
    }
}
