// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.l;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class b_2 {
    public static Object c(b_2 cache, SessionAckInfo info) {
        return null;
    }
}
