// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: no-ops answering null.
package com.netease.nimlib.v2.k;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

public class f {
    public static Object c(V2NIMMessageType type) {
        return null;
    }

    public static Object e(V2NIMMessageType type) {
        return null;
    }

    public static Object f(IMMessage message) {
        return null;
    }
}
