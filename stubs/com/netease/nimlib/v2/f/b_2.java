// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.v2.f;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class b_2 {
    public static Object d(SystemMessage message) {
        return null;
    }
}
