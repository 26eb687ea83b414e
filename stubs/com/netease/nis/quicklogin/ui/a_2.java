// Stand-in for a quick-login SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nis.quicklogin.ui;

public class a_2 {
    public static void d(a_2 page, boolean checked) {
    }
}
