/*
 * Uses Mockito static mocks to check which static method of c, d_2, f or j_2 g, h and f call,
 * depending on the int passed to their constructors. It also checks that inputs of the wrong class
 * fail with ClassCastException. A static mock is active only inside its try block, so every stub
 * and verification sits inside that block.
 */
package com.netease.nimlib.qchat.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.qchat.model.QChatUnreadInfo;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.j_2;

import org.junit.Test;
import org.mockito.MockedStatic;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConvertersTest {
    /**
     * The same references must reach the mocked static calls, which is all that the verifications
     * compare.
     */
    private final c owner = new c();
    private final com.netease.nimlib.push.packet.b.c property = new com.netease.nimlib.push.packet.b.c();

    @Test
    public void gRoutesEachKindToItsConverterAndFilter() {
        b_2 item = new b_2();
        Object converted = new Object();
        try (MockedStatic<c> cache = mockStatic(c.class)) {
            // Inside this block, mockStatic stands in for every static method of c. g(0) returning
            // converted therefore shows that its result is c.C's result.
            cache.when(() -> c.C(item)).thenReturn(converted);
            assertSame(converted, new g(0).transform(item));
            new g(2).transform(property);
            cache.verify(() -> c.k(property));
        }
        // A lambda can stand in here, so QChatUnreadInfo has a single abstract method. Kind 4
        // returns the value that method gives.
        QChatUnreadInfo unread = () -> 42L;
        assertEquals(42L, new g(4).transform(unread));

        IMMessageImpl message = new IMMessageImpl(1L, "s", SessionTypeEnum.P2P, "a", 0, 0);
        // These three mocks keep the real static code from running, and unstubbed calls return
        // Mockito's defaults.
        try (MockedStatic<com.netease.nimlib.session.b.d_2> session = mockStatic(com.netease.nimlib.session.b.d_2.class);
                MockedStatic<com.netease.nimlib.v2.k.f> types = mockStatic(com.netease.nimlib.v2.k.f.class);
                MockedStatic<j_2> filter = mockStatic(j_2.class)) {
            new g(17).transform(message);
            new g(18).transform("id");
            session.verify(() -> com.netease.nimlib.session.b.d_2.q(message));
            session.verify(() -> com.netease.nimlib.session.b.d_2.i("id"));
            new g(27).transform(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT);
            new g(29).transform(V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE);
            types.verify(() -> com.netease.nimlib.v2.k.f.c(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT));
            types.verify(() -> com.netease.nimlib.v2.k.f.e(V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE));
            // Kind 29 calls f.e alone and does not go through f.c, the method kind 27 calls.
            types.verify(() -> com.netease.nimlib.v2.k.f.c(V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE), never());
            // shouldIgnore returns what j_2.a answers for the message, here true.
            filter.when(() -> j_2.a(message)).thenReturn(true);
            assertTrue(new g(0).shouldIgnore(message));
        }
    }

    @Test
    public void inputsOfTheWrongTypeThrowClassCastException() {
        // Kind 22 has no case, so it reaches the default branch's V2NIMMessageType cast.
        assertThrows(ClassCastException.class, () -> new g(22).transform("text"));
        // Kind 4 casts its input to QChatUnreadInfo, so the unrelated class throws.
        assertThrows(ClassCastException.class, () -> new g(4).transform(property));
        List<Object> linked = new LinkedList<>();
        // Mode 0 of h throws with a LinkedList, yet accepts the ArrayList further down and calls
        // c.z. Mode 1 accepts the LinkedList and hands it to c.q.
        assertThrows(ClassCastException.class, () -> new h(owner, linked, 0).transform(property));
        try (MockedStatic<c> cache = mockStatic(c.class)) {
            new h(owner, linked, 1).transform(property);
            cache.verify(() -> c.q(owner, linked, property));
        }
    }

    @Test
    public void fAndHRouteByMode() {
        ArrayList<Object> list = new ArrayList<>();
        try (MockedStatic<c> cache = mockStatic(c.class)) {
            // Mode 0 of f calls c.j and never c.p, while mode 7 calls c.p.
            new f(owner, property, 0).run();
            cache.verify(() -> c.j(owner, property));
            cache.verify(() -> c.p(any(), any()), never());
            new f(owner, property, 7).run();
            cache.verify(() -> c.p(owner, property));
            new h(owner, list, 0).transform(property);
            cache.verify(() -> c.z(owner, list, property));
        }
    }
}
