// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.v2.o.b;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

public class t_2 {
    public static Object d(V2NIMMessageType type) {
        return null;
    }
}
