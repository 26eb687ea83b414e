// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib;

import android.content.Context;

public class c_2 {
    public static void e(Context context) {
    }
}
