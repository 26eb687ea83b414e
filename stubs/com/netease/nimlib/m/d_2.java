// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.m;

public class d_2 {
    public void e() {
    }
}
