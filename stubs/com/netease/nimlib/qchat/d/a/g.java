// Stand-in for an IM SDK packet handler (obfuscated); its body is unknown: answers null.
package com.netease.nimlib.qchat.d.a;

public class g extends com.netease.nimlib.biz.c.a_2 {
    public static Object e(com.netease.nimlib.push.packet.b.c property) {
        return null;
    }
}
