// Stand-in for the IM SDK's channel message (not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.qchat.model;

public class QChatMessageImpl {
    public static QChatMessageImpl fromProperty(com.netease.nimlib.push.packet.b.c property) {
        return null;
    }
}
