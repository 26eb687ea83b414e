// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.biz.d.k;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class a_2 {
    public static Object d(a_2 handler, SessionAckInfo info) {
        return null;
    }
}
