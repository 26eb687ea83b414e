// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.h.a;

public class a_2 {
    public Object a() {
        return null;
    }
}
