// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.report;

import com.netease.nimlib.report.model.b_2;

public class c_2 {
    public static void c(b_2 event) {
    }
}
