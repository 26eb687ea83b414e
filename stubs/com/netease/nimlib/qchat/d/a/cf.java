// Stand-in for an IM SDK packet handler (obfuscated); its bodies are unknown: answers null.
package com.netease.nimlib.qchat.d.a;

import com.netease.nimlib.push.packet.b.c;

public class cf extends com.netease.nimlib.biz.c.a_2 {
    public static Object e(c property) {
        return null;
    }

    public static Object f(c property) {
        return null;
    }

    public static Object g(c property) {
        return null;
    }

    public static Object h(c property) {
        return null;
    }
}
