/*
 * Checks the handler table that d_2.a fills: 144 packet classes, some mapped to null, and groups
 * of keys sharing one handler instance. table is read once, before the second call to a. Its later
 * size and new entries show that a refills the same map rather than replacing it, with new handler
 * instances each time.
 */
package com.netease.nimlib.qchat.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.biz.c.a_2;
import com.netease.nimlib.qchat.d.a.bb;
import com.netease.nimlib.qchat.d.a.bl;
import com.netease.nimlib.qchat.d.a.cf;
import com.netease.nimlib.qchat.d.a.co;
import com.netease.nimlib.qchat.d.a.dh;

import org.junit.Test;

import java.util.Map;

public class RegistryTest {
    @Test
    public void aRegistersEachPacketWithItsHandler() {
        d_2 registry = new d_2();
        registry.a();
        Map<Class<? extends com.netease.nimlib.biz.e.a_2>, a_2> table = registry.handlers;
        assertEquals(144, table.size());
        assertFalse(((com.netease.nimlib.push.a.a.d_2) table.get(com.netease.nimlib.push.a.c.g.class)).a);
        assertTrue(table.get(com.netease.nimlib.biz.e.e.g.class) instanceof bb);
        // Same short names in both packages: the key is qchat.d.c's, the handler qchat.d.a's.
        assertTrue(table.get(com.netease.nimlib.qchat.d.c.e.class) instanceof com.netease.nimlib.qchat.d.a.c);
        assertTrue(table.get(com.netease.nimlib.qchat.d.c.br.class) instanceof bl);
        // These keys are present with a null value, so containsKey is needed to tell them apart
        // from absent keys.
        for (Class<?> key : new Class<?>[] {com.netease.nimlib.biz.e.e.h.class, com.netease.nimlib.biz.e.e.f.class,
                com.netease.nimlib.qchat.d.c.ea.class, com.netease.nimlib.qchat.d.c.dl.class}) {
            assertTrue(table.containsKey(key));
            assertNull(table.get(key));
        }
        // Four packet classes share this single cf instance.
        a_2 shared = table.get(com.netease.nimlib.qchat.d.c.cz.class);
        assertTrue(shared instanceof cf);
        assertSame(shared, table.get(com.netease.nimlib.qchat.d.c.cy.class));
        assertSame(shared, table.get(com.netease.nimlib.qchat.d.c.cv.class));
        assertSame(shared, table.get(com.netease.nimlib.qchat.d.c.cw.class));
        a_2 common = table.get(com.netease.nimlib.qchat.d.c.s.class);
        // 24 keys map to a dh handler, and each of them is the one instance registered for s.
        int sharingCommon = 0;
        for (a_2 handler : table.values()) {
            if (handler instanceof dh) {
                assertSame(common, handler);
                sharingCommon++;
            }
        }
        assertEquals(24, sharingCommon);
        // Both handlers are of class co but are separate instances, so sharing follows the
        // registration, not the handler class.
        a_2 first = table.get(com.netease.nimlib.qchat.d.c.di.class);
        a_2 second = table.get(com.netease.nimlib.qchat.d.c.a.a_2.class);
        assertTrue(first instanceof co && second instanceof co);
        assertNotSame(first, second);

        a_2 before = table.get(com.netease.nimlib.biz.e.e.g.class);
        // A second call keeps 144 entries but puts new instances in, including a new one for the
        // four keys that share a handler.
        registry.a();
        assertEquals(144, table.size());
        assertNotSame(before, table.get(com.netease.nimlib.biz.e.e.g.class));
        assertNotSame(shared, table.get(com.netease.nimlib.qchat.d.c.cz.class));
    }
}
