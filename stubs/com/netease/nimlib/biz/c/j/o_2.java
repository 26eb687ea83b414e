// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: no-ops answering null.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.push.packet.b.c;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.ArrayList;

public class o_2 {
    public static Object f(ArrayList<?> list, c property) {
        return null;
    }

    public static Object d(String sessionId, SessionTypeEnum sessionType, SessionAckInfo info) {
        return null;
    }
}
