// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: no-ops answering null.
package com.netease.nimlib.session.b;

import android.util.Pair;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;

public class d_2 {
    public static void h(d_2 manager) {
    }

    public static Object n(d_2 manager, Pair<?, ?> pair) {
        return null;
    }

    public static Object l(e target, ArrayList<?> list, e item) {
        return null;
    }

    public static Object f(boolean flag, e owner, IMMessage message) {
        return null;
    }

    public static Object e(IMMessage message) {
        return null;
    }

    public static Object d(IMMessage message) {
        return null;
    }

    public static Object m(IMMessage message) {
        return null;
    }

    public static Object q(IMMessageImpl message) {
        return null;
    }

    public static Object k(IMMessageImpl message) {
        return null;
    }

    public static Object i(String id) {
        return null;
    }

    public static Object o(String id) {
        return null;
    }
}
