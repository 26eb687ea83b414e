// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.v2.o.a;

import com.netease.nimlib.push.packet.b.c;

public class y {
    public static Object d(y handler, c property) {
        return null;
    }
}
