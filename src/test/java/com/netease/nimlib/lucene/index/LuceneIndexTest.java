/*
 * Exercises LuceneIndex in a fresh temporary folder under Robolectric. Records are written with
 * insertRecords, updateRecords and the delete methods, then read back with querySession, queryAll,
 * the paging calls and searchMessagesEx, and the results are compared as lists of dataid in order.
 * setUp builds a new index for each test, and tearDown closes it and clears the account id,
 * because the stored sequence ids are kept in preferences named after the account. The sender and
 * type filters of searchMessagesEx also need the messages saved through MsgDBHelper, since the
 * index records carry no sender or message type.
 */
package com.netease.nimlib.lucene.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.netease.nimlib.NimAccount;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMSearchKeywordMathType;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchExParams;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.search.key.SearchKeyUtil;
import com.netease.nimlib.search.model.NIMIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.v2.dispatch.notification.V2MessageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuceneIndexTest {
    /**
     * The type given to every record written here. Queries with any other type, such as MSG + 1,
     * find nothing, so the type partitions the index.
     */
    private static final long MSG = 65536L;
    /**
     * Record ids are session keys built by SearchKeyUtil, while searchMessagesEx reports
     * conversation ids, so each peer needs both forms.
     */
    private static final String BOB = SearchKeyUtil.buildKey(SessionTypeEnum.P2P, "bob");
    private static final String AMY = SearchKeyUtil.buildKey(SessionTypeEnum.P2P, "amy");
    private static final String BOB_CONV = V2NIMConversationIdUtil.conversationId("bob", V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P);
    private static final String AMY_CONV = V2NIMConversationIdUtil.conversationId("amy", V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P);

    /**
     * Each test gets an empty directory, so no test sees documents written by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private File folder;
    private LuceneIndex idx;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        folder = tmp.newFolder("idx");
        idx = new LuceneIndex(context, folder.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so the folder is always released before the next
        // test opens its own index.
        idx.closeIndex();
        // Without this reset, a test that sets an account would change the preference names the
        // next test reads (LUCENE_NULL_… versus LUCENE_ABC_…).
        NimAccount.setAccountId(null);
    }

    /**
     * Every record has type MSG. dataid is what the assertions compare, and time sets the
     * newest-first order.
     */
    private static NIMIndexRecord rec(String id, long time, long dataid, String content) {
        NIMIndexRecord r = new NIMIndexRecord();
        r.type = MSG;
        r.id = id;
        r.time = time;
        r.dataid = dataid;
        r.content = content;
        return r;
    }

    /** r1..r4 of the note, plus r5 with empty content (skipped). */
    private void insertFour() {
        // Newest first, these come back as 4, 3, 2, 1. The record with empty content is never
        // indexed, so even a match-all query never returns 5.
        assertTrue(idx.insertRecords(Arrays.asList(
                rec(BOB, 1000, 1, "你好世界"),
                rec(BOB, 2000, 2, "hello world"),
                rec(AMY, 3000, 3, "Hello World 世界和平"),
                rec(AMY, 4000, 4, "the end"),
                rec(AMY, 4500, 5, ""))));
    }

    private static List<Long> dataIds(List<NIMIndexRecord> records) {
        List<Long> ids = new ArrayList<>();
        for (NIMIndexRecord r : records) {
            ids.add(r.dataid);
        }
        return ids;
    }

    private static List<Long> ids(long... values) {
        List<Long> list = new ArrayList<>();
        for (long v : values) {
            list.add(v);
        }
        return list;
    }

    /**
     * Searches all sessions (null id) with limit 0, which returns every match: find(" ") gives all
     * four records.
     */
    private List<Long> find(String keyword) {
        return dataIds(idx.querySession(MSG, keyword, null, 0));
    }

    @Test
    public void writeAddsReplacesAndDeletes() {
        insertFour();
        // A blank keyword matches every indexed document, ordered by time with the newest first.
        assertEquals(ids(4, 3, 2, 1), find(" "));

        // The update replaces the text of record 1 instead of adding a second document, so 世界 now
        // matches only 3, and the prefix good matches 1.
        assertTrue(idx.updateRecords(Collections.singletonList(rec(BOB, 1000, 1, "goodbye"))));
        assertEquals(ids(3), find("世界"));
        assertEquals(ids(1), find("good"));
        // Update to empty content deletes the document.
        assertTrue(idx.updateRecords(Collections.singletonList(rec(BOB, 1000, 1, ""))));
        assertEquals(ids(4, 3, 2), find(" "));

        // Both time bounds are exclusive.
        assertTrue(idx.deleteByTypeIdTimeRange(MSG, AMY, 3000, 4000));
        assertEquals(ids(4, 3, 2), find(" "));
        // The range 2999 to 4001 encloses both 3000 and 4000, so both of amy's records go and only
        // bob's 2 remains.
        assertTrue(idx.deleteByTypeIdTimeRange(MSG, AMY, 2999, 4001));
        assertEquals(ids(2), find(" "));

        // Deleting by dataid removes that single document, whatever its session.
        assertTrue(idx.deleteByTypeAndDataId(MSG, 2));
        assertEquals(ids(), find(" "));

        insertFour();
        // Removes every record of one session: amy's 3 and 4 go, and bob's 2 and 1 stay.
        assertTrue(idx.deleteByTypeAndId(MSG, AMY));
        assertEquals(ids(2, 1), find(" "));
        assertTrue(idx.deleteByType(MSG));
        assertEquals(ids(), find(" "));
        insertFour();
        assertTrue(idx.deleteAllIndex());
        assertEquals(ids(), find(" "));
    }

    @Test
    public void queryAllGivesNewestRecordPerIdWithGroupCount() {
        insertFour();
        // Returns one record per id, the newest, with sessions ordered newest first. count is the
        // number of matches in that session, so amy shows 4 with count 2 and bob shows 2 with
        // count 2.
        List<NIMIndexRecord> all = idx.queryAll(MSG, " ", 0);
        assertEquals(ids(4, 2), dataIds(all));
        assertEquals(AMY, all.get(0).id);
        assertEquals(4000, all.get(0).time);
        assertEquals("the end", all.get(0).content);
        assertEquals(2, all.get(0).count);
        assertEquals(2, all.get(1).count);

        // With the keyword world, amy's newest match is 3 rather than 4, and each session has a
        // single matching record.
        List<NIMIndexRecord> world = idx.queryAll(MSG, "world", 0);
        assertEquals(ids(3, 2), dataIds(world));
        assertEquals(1, world.get(0).count);
        assertEquals(1, world.get(1).count);
    }

    @Test
    public void querySessionMatchesPhrasesAndPrefixesNewestFirst() {
        insertFour();
        // Chinese text matches only as a contiguous run: 世界 finds 1 and 3, but the reversed 界世
        // finds nothing.
        assertEquals(ids(3, 1), find("世界"));
        assertEquals(ids(), find("界世"));
        // Latin words match without regard to case and by the start of a word, so wor and HELLO
        // find 3 and 2, but the word ending orld finds nothing.
        assertEquals(ids(3, 2), find("wor"));
        assertEquals(ids(3, 2), find("HELLO"));
        assertEquals(ids(), find("orld"));
        assertEquals(ids(4), find("the"));
        // Every word must occur in the record, and only record 3 has both hello and 世界.
        assertEquals(ids(3), find("hello 世界"));
        // Passing a session id confines the search to that session, so only bob's 1 remains.
        assertEquals(ids(1), dataIds(idx.querySession(MSG, "世界", BOB, 0)));
        assertEquals(ids(4, 3, 2, 1), find(" "));
        assertEquals(ids(), dataIds(idx.querySession(MSG + 1, " ", null, 0)));
    }

    @Test
    public void pagingCountsPagesAndContinuesAfterCursor() {
        insertFour();
        // An empty keyword matches all four records, just as the blank one does.
        assertEquals(4, idx.querySessionMatchCount(MSG, "", null));
        // The page count is the ceiling of matches over page size: 4 over 3 gives 2, and 4 over 1
        // gives 4. A size of 0 gives 1, and no matches gives 0.
        assertEquals(2, idx.getSessionPageCount(MSG, "", null, 3));
        assertEquals(4, idx.getSessionPageCount(MSG, "", null, 1));
        assertEquals(1, idx.getSessionPageCount(MSG, "", null, 0));
        assertEquals(0, idx.getSessionPageCount(MSG, "zzz", null, 3));

        // Pages are numbered from 1. With size 3, page 1 is 4, 3, 2, page 2 holds the remaining 1,
        // and page 3 is empty.
        assertEquals(ids(4, 3, 2), dataIds(idx.querySessionPage(MSG, "", null, 1, 3)));
        assertEquals(ids(1), dataIds(idx.querySessionPage(MSG, "", null, 2, 3)));
        assertEquals(ids(), dataIds(idx.querySessionPage(MSG, "", null, 3, 3)));

        List<NIMIndexRecord> first = idx.querySessionPage(MSG, "", null, 1, 2);
        assertEquals(ids(4, 3), dataIds(first));
        // Continues after the record passed in (3), returning the next two older matches, 2 and 1.
        assertEquals(ids(2, 1), dataIds(idx.querySessionNextPage(MSG, "", null, first.get(1), 2)));
    }

    /** Records 1..5 ("世界 msg"+i, odd → amy, even → bob) in the DB, and "无关" (amy) only in the index. */
    private void fillMessages() {
        List<NIMIndexRecord> records = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String session = i % 2 == 1 ? "amy" : "bob";
            records.add(rec(SearchKeyUtil.buildKey(SessionTypeEnum.P2P, session), 1000L * i, i, "世界 msg" + i));
            // Saves a message for each record. The sender is u1 for 1 to 3 and u2 for 4 and 5, and
            // the fifth argument is i % 2, which the type filter below relies on.
            MsgDBHelper.saveMessage(new IMMessageImpl(i, session, SessionTypeEnum.P2P, i <= 3 ? "u1" : "u2", i % 2, 0));
        }
        // Record 6 exists only in the index, yet it still counts toward the OR total further down.
        records.add(rec(AMY, 6000, 6, "无关"));
        assertTrue(idx.insertRecords(records));
    }

    private static V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder search(String... keywords) {
        return V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder.builder().withKeywordList(Arrays.asList(keywords));
    }

    /** conversation(count)[message ids] per conversation, in result order. */
    private static String shape(LuceneIndex.SearchResult result) {
        StringBuilder sb = new StringBuilder();
        for (LuceneIndex.ConversationHits hits : result.getConversations()) {
            sb.append(hits.getConversationId()).append('(').append(hits.getCount()).append(")[");
            for (V2MessageModel m : hits.getMessages()) {
                sb.append('#').append(m.getMessageId());
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @Test
    public void searchMessagesExPagesByConversationWithSeqIdCursor() {
        fillMessages();
        V2NIMMessageSearchExParams params = search("世界").withLimit(2).build();
        LuceneIndex.SearchResult r = idx.searchMessagesEx(params, -1, Long.MAX_VALUE, 0);
        assertEquals(5, r.getTotalCount());
        // The limit caps messages per call, newest first. Messages 5 and 4 belong to different
        // conversations, so each conversation shows one message, while its count covers all its
        // matches (amy 1, 3, 5; bob 2, 4).
        assertEquals(AMY_CONV + "(3)[#5]" + BOB_CONV + "(2)[#4]", shape(r));
        // The returned seqId is the id of the oldest message on the page. Passing it back resumes
        // the search just below it, giving 3 and 2, then 1.
        assertEquals(4, r.getSeqId());
        r = idx.searchMessagesEx(params, r.getSeqId(), Long.MAX_VALUE, 0);
        assertEquals(AMY_CONV + "(3)[#3]" + BOB_CONV + "(2)[#2]", shape(r));
        assertEquals(2, r.getSeqId());
        r = idx.searchMessagesEx(params, r.getSeqId(), Long.MAX_VALUE, 0);
        assertEquals(AMY_CONV + "(3)[#1]", shape(r));
        assertEquals(1, r.getSeqId());
        r = idx.searchMessagesEx(params, r.getSeqId(), Long.MAX_VALUE, 0);
        // Past the end, the page is empty and the cursor stays at 1, while the total still counts
        // all five matches.
        assertEquals("", shape(r));
        assertEquals(1, r.getSeqId());
        assertEquals(5, r.getTotalCount());

        // A conversation id limits the search to that conversation, and without a limit both of
        // bob's messages come back in one page.
        r = idx.searchMessagesEx(search("世界").withConversationId(BOB_CONV).build(), -1, Long.MAX_VALUE, 0);
        assertEquals(2, r.getTotalCount());
        assertEquals(BOB_CONV + "(2)[#4#2]", shape(r));

        // End 4000 and start 2000 keep records 2, 3 and 4, so both bounds are inclusive here,
        // unlike in deleteByTypeIdTimeRange. The newest, 4 from bob, takes the first place.
        r = idx.searchMessagesEx(search("世界").withLimit(2).build(), -1, 4000, 2000);
        assertEquals(3, r.getTotalCount());
        assertEquals(BOB_CONV + "(2)[#4]" + AMY_CONV + "(1)[#3]", shape(r));

        // OR accepts a record with any of the keywords, so msg1 matches record 1 and 无关 matches
        // record 6, for a total of 2. With ADD, a record must hold every keyword, and only record
        // 1 has both msg1 and 世界.
        assertEquals(2, idx.searchMessagesEx(search("msg1", "无关")
                .withKeywordMatchType(V2NIMSearchKeywordMathType.V2NIM_SEARCH_KEYWORD_MATH_TYPE_OR).build(), -1, Long.MAX_VALUE, 0).getTotalCount());
        assertEquals(1, idx.searchMessagesEx(search("msg1", "世界")
                .withKeywordMatchType(V2NIMSearchKeywordMathType.V2NIM_SEARCH_KEYWORD_MATH_TYPE_ADD).build(), -1, Long.MAX_VALUE, 0).getTotalCount());
    }

    @Test
    public void searchMessagesExFiltersBySenderAndType() {
        fillMessages();
        // Total = the counts of the page's conversations only (amy 2, not amy 2 + bob 1).
        LuceneIndex.SearchResult r = idx.searchMessagesEx(search("世界").withSenderAccountIds(Collections.singletonList("u1")).withLimit(1).build(), -1, Long.MAX_VALUE, 0);
        assertEquals(2, r.getTotalCount());
        assertEquals(AMY_CONV + "(2)[#3]", shape(r));
        assertEquals(3, r.getSeqId());

        // Only the messages saved with i % 2 == 0 pass the text-type filter, which leaves bob's 4
        // and 2.
        r = idx.searchMessagesEx(search("世界").withMessageTypes(Collections.singletonList(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT)).build(), -1, Long.MAX_VALUE, 0);
        assertEquals(BOB_CONV + "(2)[#4#2]", shape(r));
    }

    @Test
    public void seqIdIsKeptPerAccountInPreferences() {
        assertEquals(0, idx.getSeqId(MSG));
        // Writes the records and stores 100 under VERSION in a preferences file named from the
        // account (none yet, hence NULL) and the type.
        assertTrue(idx.syncToSeqId(100, Collections.singletonList(rec(BOB, 1000, 1, "hi"))));
        assertEquals(100, idx.getSeqId(MSG));
        assertEquals(100, context.getSharedPreferences("LUCENE_NULL_65536", 0).getLong("VERSION", -1));
        // An empty batch leaves the stored id at 100 rather than moving it to 200.
        assertTrue(idx.syncToSeqId(200, Collections.emptyList()));
        assertEquals(100, idx.getSeqId(MSG));
        // Deleting all records of a type also resets that type's sequence id to 0.
        assertTrue(idx.deleteByType(MSG));
        assertEquals(0, idx.getSeqId(MSG));

        // Once an account is set, its id appears in upper case in the file name: abc becomes
        // LUCENE_ABC_65536.
        NimAccount.setAccountId("abc");
        idx.setSeqId(MSG, 7);
        assertEquals(7, context.getSharedPreferences("LUCENE_ABC_65536", 0).getLong("VERSION", -1));
        // deleteAllIndex also clears the sequence id kept under the current account.
        assertTrue(idx.deleteAllIndex());
        assertEquals(0, idx.getSeqId(MSG));
    }

    @Test
    public void secondIndexOnLockedFolderFailsToWriteAndFindsNothing() {
        // Opened on the folder that idx still holds, so every write through this instance fails.
        LuceneIndex second = new LuceneIndex(context, folder.getAbsolutePath());
        assertFalse(second.insertRecords(Collections.singletonList(rec(BOB, 1000, 1, "hi"))));
        // No searcher: the queries give null, an empty list or 0 instead of throwing.
        assertNull(second.querySession(MSG, "hi", null, 0));
        assertTrue(second.queryAll(MSG, "hi", 0).isEmpty());
        assertNull(second.querySessionPage(MSG, "hi", null, 2, 3));
        assertNull(second.querySessionNextPage(MSG, "hi", null, null, 3));
        assertEquals(0, second.querySessionMatchCount(MSG, "hi", null));
        assertEquals(0, second.getSessionPageCount(MSG, "hi", null, 3));
        second.closeIndex();
    }
}
