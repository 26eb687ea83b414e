/*
 * Checks the state class c: a new instance reads 1 from a(), the def attach status and not
 * deleted, each overload of a changes only the field its parameter type selects, and set values
 * come back unchanged after Java serialization.
 */
package com.netease.nimlib.v2.k.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StateTest {
    @Test
    public void newStateHasDefaultsAndEachOverloadSetsItsOwnField() {
        c state = new c();
        assertEquals(1, state.a());
        assertEquals(AttachStatusEnum.def, state.c());
        assertFalse(state.isDeleted());

        // The long, int and MsgDirectionEnum setters share one name, so each pair of assertions
        // confirms the call landed on its own field and left the others alone.
        state.a(7L);
        assertEquals(7L, state.getQuickCommentUpdateTime());
        assertEquals(1, state.a());
        state.a(5);
        assertEquals(5, state.a());
        assertEquals(7L, state.getQuickCommentUpdateTime());
        // The cast selects the enum overload for a null argument, and null is kept rather than
        // replaced by a default.
        state.a((MsgDirectionEnum) null);
        assertNull(state.getDirect());
    }

    @Test
    public void setValuesSurviveSerialization() throws Exception {
        c state = new c();
        state.a(5);
        state.a("s");
        state.b("y");
        state.a(true);
        state.a(9L);
        // An in-memory object stream round trip makes a new instance, so c has to be Serializable,
        // and the attach status, never set, must still read def afterwards.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(state);
        }
        c copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (c) in.readObject();
        }
        assertEquals(5, copy.a());
        assertEquals("s", copy.getSessionId());
        assertEquals("y", copy.b());
        assertTrue(copy.isDeleted());
        assertEquals(9L, copy.getQuickCommentUpdateTime());
        assertEquals(AttachStatusEnum.def, copy.c());
    }
}
