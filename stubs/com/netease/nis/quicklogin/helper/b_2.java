// Stand-in for a quick-login SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nis.quicklogin.helper;

public class b_2 {
    public static void c(String vendor) {
    }
}
