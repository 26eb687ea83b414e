// Stand-in for the call kit's logger; it hands on to android.util.Log (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.utils;

import android.util.Log;

public class CallLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
