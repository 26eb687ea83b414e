// Stand-in for the IM SDK's server search parameter (not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.sdk.qchat.param;

public class QChatSearchServerByPageParam {
    public static Object a(Integer value) {
        return null;
    }
}
