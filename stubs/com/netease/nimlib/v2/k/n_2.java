// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.v2.k;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

public class n_2 {
    public static Object b(V2NIMMessage message) {
        return null;
    }
}
