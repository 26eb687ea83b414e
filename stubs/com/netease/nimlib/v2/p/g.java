// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers false.
package com.netease.nimlib.v2.p;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.v2.message.model.V2NIMMessageFilter;

public class g {
    public static boolean d(V2NIMMessageFilter filter, IMMessage message) {
        return false;
    }
}
