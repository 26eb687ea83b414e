// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.v2.k.a;

import com.netease.nimlib.session.IMMessageImpl;

public class b_2 {
    public static Object a(IMMessageImpl message) {
        return null;
    }
}
