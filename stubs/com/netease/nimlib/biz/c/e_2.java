// Stand-in for the IM SDK's packet handler registry base (obfuscated): keeps the table it is given.
package com.netease.nimlib.biz.c;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    /** Packet class to handler; a null handler is kept as given. */
    public final Map<Class<? extends com.netease.nimlib.biz.e.a_2>, a_2> handlers = new HashMap<>();

    public abstract void a();

    protected void a(Class<? extends com.netease.nimlib.biz.e.a_2> packet, a_2 handler) {
        handlers.put(packet, handler);
    }
}
