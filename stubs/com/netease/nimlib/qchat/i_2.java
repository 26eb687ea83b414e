// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.qchat;

import com.netease.nimlib.qchat.model.QChatMessageImpl;

public class i_2 {
    public static Object b(QChatMessageImpl message) {
        return null;
    }
}
