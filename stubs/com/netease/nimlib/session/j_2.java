// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers false.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class j_2 {
    public static boolean a(IMMessage message) {
        return false;
    }
}
