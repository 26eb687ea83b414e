// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.qchat.model;

public class aj {
    public static Object a(com.netease.nimlib.push.packet.b.c property) {
        return null;
    }
}
