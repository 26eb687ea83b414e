// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: answers null.
package com.netease.nimlib.user;

public class b_2 {
    public Object d() {
        return null;
    }
}
