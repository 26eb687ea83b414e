// Stand-in for an IM SDK internal (obfuscated, not on Maven Central): builds the annotation maps of encoder fields.
package com.netease.nimlib.session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class B_2 {
    private B_2() {
    }

    public static HashMap e(Class type, Object annotation) {
        HashMap map = new HashMap();
        map.put(type, annotation);
        return map;
    }

    public static Map g(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map l(HashMap map) {
        return g(map);
    }
}
