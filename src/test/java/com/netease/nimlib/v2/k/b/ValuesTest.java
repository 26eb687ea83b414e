/*
 * Checks that V2NIMCollectionImpl.a copies a stored a_2 row into a collection and prints a fixed
 * toString, and that the two notification classes keep their constructor values and print null
 * fields as text.
 */
package com.netease.nimlib.v2.k.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.nimlib.session.a_2;

import org.junit.Test;

public class ValuesTest {
    /**
     * Every getter returns a fixed value and only the id varies, so each assertion ties one row
     * getter to one collection field.
     */
    private static a_2 row(long id) {
        return new a_2() {
            public long getId() { return id; }
            public int getType() { return 3; }
            public String getData() { return "d"; }
            public String getExt() { return "x"; }
            public long getCreateTime() { return 10; }
            public long getUpdateTime() { return 20; }
            public String getUniqueId() { return "u"; }
        };
    }

    @Test
    public void collectionIsBuiltFromAStoredRow() {
        // A null row yields null rather than an empty collection.
        assertNull(V2NIMCollectionImpl.a(null));
        V2NIMCollectionImpl collection = V2NIMCollectionImpl.a(row(0));
        // With id 0 the collection id is the empty string while a() still returns 0 and toString
        // prints collectionId=0; a nonzero id such as 42 becomes the text "42", as the last
        // assertion checks.
        assertEquals("", collection.getCollectionId());
        assertEquals(0L, collection.a());
        assertEquals(3, collection.getCollectionType());
        assertEquals("d", collection.getCollectionData());
        assertEquals("x", collection.getServerExtension());
        assertEquals(10L, collection.getCreateTime());
        assertEquals(20L, collection.getUpdateTime());
        assertEquals("u", collection.getUniqueId());
        assertEquals("V2NIMCollectionImpl{collectionId=0, collectionType=3, collectionData='d', serverExtension='x', "
                + "createTime=10, updateTime=20}", collection.toString());
        assertEquals("42", V2NIMCollectionImpl.a(row(42)).getCollectionId());
    }

    @Test
    public void notificationsKeepTheirFieldsAndPrintNullsAsText() {
        // The null server extension prints inside quotes as 'null', while the null message refer
        // below prints bare, so the two fields are formatted differently.
        V2NIMClearHistoryNotificationImpl cleared = new V2NIMClearHistoryNotificationImpl("c1", 5, null);
        assertEquals("c1", cleared.getConversationId());
        assertEquals(5L, cleared.getDeleteTime());
        assertEquals("V2NIMClearHistoryNotificationImpl{conversationId='c1', deleteTime=5, serverExtension='null'}",
                cleared.toString());
        V2NIMMessageDeletedNotificationImpl deleted = new V2NIMMessageDeletedNotificationImpl(null, 6, "e");
        assertNull(deleted.getMessageRefer());
        assertEquals(6L, deleted.getDeleteTime());
        assertEquals("e", deleted.getServerExtension());
        assertEquals("V2NIMMessageDeletedNotificationImpl{messageRefer=null, deleteTime=6, serverExtension='e'}",
                deleted.toString());
    }
}
