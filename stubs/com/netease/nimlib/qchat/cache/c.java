// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: no-ops answering null.
package com.netease.nimlib.qchat.cache;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static void w(c cache) {
    }

    public static void j(c cache, com.netease.nimlib.push.packet.b.c property) {
    }

    public static void p(c cache, com.netease.nimlib.push.packet.b.c property) {
    }

    public static Object C(b_2 item) {
        return null;
    }

    public static Object r(b_2 item) {
        return null;
    }

    public static Object e(b_2 item) {
        return null;
    }

    public static Object k(com.netease.nimlib.push.packet.b.c property) {
        return null;
    }

    public static Object z(c cache, ArrayList<?> list, com.netease.nimlib.push.packet.b.c property) {
        return null;
    }

    public static Object q(c cache, List<?> list, com.netease.nimlib.push.packet.b.c property) {
        return null;
    }
}
