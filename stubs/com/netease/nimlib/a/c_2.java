// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: no-op.
package com.netease.nimlib.a;

import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

public class c_2 {
    public static void d(NIMAIModelCallResult result) {
    }

    public static void c(NIMAIModelStreamCallResult result) {
    }
}
