// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.qchat;

import com.netease.nimlib.push.b.b_2;

public class e_2 {
    public static void g(e_2 client, b_2.a_2 event) {
    }
}
