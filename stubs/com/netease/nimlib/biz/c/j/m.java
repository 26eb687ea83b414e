// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.push.packet.b.c;

public class m {
    public static Object d(m handler, c property) {
        return null;
    }
}
