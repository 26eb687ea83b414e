// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.push;

import com.netease.nimlib.push.net.lbs.d_2;

public class b_2 {
    public static void d(d_2 lbs, boolean available) {
    }
}
