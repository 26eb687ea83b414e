/*
 * Maintains a Lucene full-text index of NIMIndexRecord entries under indexPath and answers keyword
 * searches over it. All writes go through the TrackingIndexWriter and commit in a finally block,
 * so even a partly applied batch is made durable. Every search acquires a refreshed IndexSearcher
 * from the SearcherManager and releases it in a finally block. Queries filter on the ID and TYPE
 * fields, match keyword tokens in CONTENT as prefixes or exact phrases, and sort newest first on
 * TIME. searchMessagesEx also loads the hit messages from the message database, filters and groups
 * them by conversation, and keeps a searchAfter cursor in lastSearchAfter that is shared by all
 * callers of this instance.
 */
package com.netease.nimlib.lucene.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.netease.nimlib.NimAccount;
import com.netease.nimlib.log.config.LogConfig;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.util.CollectionUtil;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMSearchKeywordMathType;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchExParams;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.search.key.SearchKeyUtil;
import com.netease.nimlib.search.analyze.QueryTokenizer;
import com.netease.nimlib.search.model.NIMIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.v2.dispatch.message.MessageConverter;
import com.netease.nimlib.v2.dispatch.notification.V2MessageModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TrackingIndexWriter;
import java.nio.file.Paths;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.NumericRangeQuery;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.ReferenceManager;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherFactory;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.store.FSDirectory;

/**
 * Full-text index of local records backed by Lucene.
 */
public final class LuceneIndex {
    /**
     * Filesystem directory that FSDirectory.open is pointed at; it is fixed for the life of the
     * instance.
     */
    private final String indexPath;
    /**
     * Set by openIndex together with the next three fields; if opening fails they all stay null,
     * acquireSearcher then returns null and the write methods report false through their catch
     * blocks.
     */
    private org.apache.lucene.store.Directory directory;
    /**
     * Built on the writer, so refreshed searchers also see changes that have not been committed
     * yet.
     */
    private ReferenceManager<IndexSearcher> searcherManager;
    private IndexWriter writer;
    /**
     * Wraps writer; every add, update and delete in this class goes through it, while commit and
     * close use writer directly.
     */
    private TrackingIndexWriter trackingWriter;
    private final Context context;
    private final String tag = "LuceneIndex";
    /**
     * Name of the long preference that holds the stored seqId inside each per-key preferences
     * file.
     */
    private final String versionKey = "VERSION";
    /**
     * Default number of conversation groups queryAll returns when limit is zero or negative.
     */
    private final int defaultLimit = 1000;
    /**
     * Hit cap used when a caller passes no positive limit, and the fetch size searchMessagesEx
     * uses when it has to filter hits in memory.
     */
    private final int maxLimit = 10000;

    private final boolean debug = false;
    private final boolean strict = false;
    // Message id of the last returned hit and its ScoreDoc, used to continue a search page by page
    private Pair<Long, ScoreDoc> lastSearchAfter = new Pair<>(-1L, null);

    /**
     * Hits of one conversation within a result page; count is set separately and is the
     * conversation's total match count, which can be larger than the number of messages held here.
     */
    public static class ConversationHits {
        private final String conversationId;
        private final List<V2MessageModel> messages;
        /**
         * Stays 0 until setCount is called; searchMessagesEx sets it for every instance it
         * returns.
         */
        private int count;

        public ConversationHits(String conversationId, List<V2MessageModel> messages) {
            this.conversationId = conversationId;
            this.messages = messages;
        }

        public String getConversationId() {
            return this.conversationId;
        }

        public List<V2MessageModel> getMessages() {
            return this.messages;
        }

        public int getCount() {
            return this.count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Result of one searchMessagesEx call; seqId is the message id of the last returned hit, which
     * the caller passes back as seqId to get the next page.
     */
    public static class SearchResult {
        private final int totalCount;
        private final List<ConversationHits> conversations;
        private final long seqId;

        public SearchResult(int totalCount, List<ConversationHits> conversations, long seqId) {
            this.totalCount = totalCount;
            this.conversations = conversations;
            this.seqId = seqId;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public List<ConversationHits> getConversations() {
            return this.conversations;
        }

        public long getSeqId() {
            return this.seqId;
        }
    }

    /**
     * Opens the index straight away; a failure is only logged, so a constructed instance may have
     * no writer or searcher.
     */
    public LuceneIndex(Context context, String indexPath) {
        this.context = context;
        this.indexPath = indexPath;
        openIndex();
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * Opens the directory, creates one writer with the analyzer from createAnalyzer, wraps it for
     * tracking, and builds a SearcherManager with applyAllDeletes set to true so deletes are
     * visible after the next refresh. The order matters, because each object is built from the one
     * before it.
     */
    private void openIndex() {
        try {
            this.directory = FSDirectory.open(Paths.get(this.indexPath));
            this.writer = new IndexWriter(this.directory, new IndexWriterConfig(createAnalyzer()));
            this.trackingWriter = new TrackingIndexWriter(this.writer);
            this.searcherManager = new SearcherManager(this.writer, true, new SearcherFactory());
            NimLogger.info(this.tag, "open lucene index success, path=" + this.indexPath);
        } catch (Throwable th) {
            th.printStackTrace();
            NimLogger.error(this.tag, "open lucene index error, e=" + th.getMessage(), th);
        }
    }

    /**
     * Makes all pending adds and deletes durable; errors are logged and swallowed, so callers
     * learn nothing of a failed commit from their return value.
     */
    private void commitIndex() {
        try {
            this.writer.commit();
        } catch (IOException e) {
            e.printStackTrace();
            NimLogger.error(this.tag, "IndexWriter commit IOException, e=" + e.getMessage(), e);
        } catch (Throwable th) {
            th.printStackTrace();
            NimLogger.error(this.tag, "IndexWriter commit error, e=" + th.getMessage(), th);
        }
    }

    /**
     * Sorts by the TIME field as a long with reverse set to true, so the newest record comes
     * first; searchAfter cursors from one search only make sense against a search with this same
     * sort.
     */
    private Sort buildSort() {
        return new Sort(new SortField(IndexFields.TIME, SortField.Type.LONG, true));
    }

    /**
     * StandardAnalyzer with an empty stop-word set, so no word is dropped from indexed content.
     */
    private Analyzer createAnalyzer() {
        return new org.apache.lucene.analysis.standard.StandardAnalyzer(org.apache.lucene.analysis.util.CharArraySet.EMPTY_SET);
    }

    /**
     * Commits pending changes and then closes the writer, directory and searcher manager; any
     * later write or search on this instance fails and is caught by that method.
     */
    public void closeIndex() {
        try {
            this.writer.commit();
            this.writer.close();
            this.directory.close();
            this.searcherManager.close();
            NimLogger.info(this.tag, "close lucene index success");
        } catch (Throwable th) {
            th.printStackTrace();
            NimLogger.error(this.tag, "close lucene index error, e=" + th.getMessage(), th);
        }
    }

    /**
     * maybeRefresh first, so the searcher sees every change made through the writer up to this
     * point. Each non-null searcher returned must be handed back through searcherManager.release,
     * as every caller here does in its finally block; null is returned if refresh or acquire
     * throws.
     */
    @Nullable
    public IndexSearcher acquireSearcher() {
        IndexSearcher searcher = null;
        try {
            this.searcherManager.maybeRefresh();
            searcher = this.searcherManager.acquire();
        } catch (Throwable th) {
            NimLogger.error(this.tag, "getSearcher error, e=" + th.getMessage(), th);
            searcher = null;
        }
        if (searcher == null) {
            NimLogger.warn(this.tag, "getSearcher return null");
        }
        return searcher;
    }

    /**
     * Removes every document and resets the seqId stored under key 65536 to 0, so a later
     * syncToSeqId starts from an empty index. The commit runs whether or not the delete succeeded.
     */
    public final boolean deleteAllIndex() {
        boolean success = false;
        try {
            this.trackingWriter.deleteAll();
            setSeqId(65536L, 0L);
            success = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "delete all error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (success) {
            NimLogger.debug(this.tag, "delete all success");
        }
        return success;
    }

    /**
     * Returns 0 when no seqId was ever stored for this account and key.
     */
    public final long getSeqId(long key) {
        return readPref(key, this.versionKey, 0L);
    }

    public final void setSeqId(long key, long seqId) {
        writePref(key, this.versionKey, seqId);
    }

    private long readPref(long key, String name, long defaultValue) {
        return getPrefs(key).getLong(name, defaultValue);
    }

    /**
     * Inserts the records and advances the seqId stored under key 65536 only when the insert
     * reports success. A null or empty list returns true without touching the stored seqId.
     * Success also covers records that insertRecords skipped because their content is empty.
     */
    public boolean syncToSeqId(long seqId, List<NIMIndexRecord> records) {
        if (records == null || records.isEmpty()) {
            return true;
        }
        boolean inserted = insertRecords(records);
        if (inserted) {
            setSeqId(65536L, seqId);
        } else {
            NimLogger.warn(this.tag, "sync to seqId " + seqId + " failed");
        }
        return inserted;
    }

    /**
     * One preferences file per account and key, named LUCENE_ plus the upper-cased account id plus
     * _ and the key; with no account id the name becomes LUCENE_NULL_65536 for key 65536, so
     * seqIds of different accounts never mix.
     */
    private SharedPreferences getPrefs(long key) {
        String accountId = NimAccount.getAccountId();
        if (accountId == null) {
            accountId = "null";
        }
        return this.context.getSharedPreferences("LUCENE_" + accountId.toUpperCase() + "_" + key, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getSeqId sees the new value right away.
     */
    private void writePref(long key, String name, long value) {
        SharedPreferences.Editor editor = getPrefs(key).edit();
        editor.putLong(name, value);
        editor.apply();
    }

    /**
     * Adds one new document per record that has content; nothing is replaced, so inserting a
     * record whose dataid is already indexed leaves two documents, and updateRecords is the
     * replacing path. If one add throws, the earlier adds stay and are committed by the finally
     * block, yet the method returns false.
     */
    public final boolean insertRecords(Collection<NIMIndexRecord> records) {
        boolean success;
        if (records == null || records.isEmpty()) {
            return true;
        }
        try {
            for (NIMIndexRecord record : records) {
                if (isIndexable(record)) {
                    this.trackingWriter.addDocument(IndexDocumentConverter.toDocument(record));
                }
            }
            success = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "insert index error, e=" + th.getMessage(), th);
            success = false;
        } finally {
            commitIndex();
        }
        return success;
    }

    /**
     * For each record, updateDocument deletes every document whose DATA_ID term equals the
     * record's dataid and adds the new one. A record whose content became empty is only deleted,
     * so it drops out of search results; null records are ignored.
     */
    public final boolean updateRecords(Collection<NIMIndexRecord> records) {
        boolean success;
        if (records == null || records.isEmpty()) {
            return true;
        }
        try {
            for (NIMIndexRecord record : records) {
                if (isIndexable(record)) {
                    // The DATA_ID term is the decimal text of dataid, so dataid 42 becomes the
                    // term 42.
                    Term term = new Term(IndexFields.DATA_ID, Long.valueOf(record.dataid).toString());
                    Document document = IndexDocumentConverter.toDocument(record);
                    this.trackingWriter.updateDocument(term, document);
                } else if (record != null) {
                    Term term = new Term(IndexFields.DATA_ID, Long.valueOf(record.dataid).toString());
                    this.trackingWriter.deleteDocuments(term);
                }
            }
            success = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "update index error, e=" + th.getMessage(), th);
            success = false;
        } finally {
            commitIndex();
        }
        return success;
    }

    /**
     * A record is indexed only if it is non-null and its content is neither null nor empty.
     */
    private boolean isIndexable(NIMIndexRecord record) {
        if (record == null) {
            return false;
        }
        return !TextUtils.isEmpty(record.content);
    }

    /**
     * Deletes every document whose ID equals id and whose TYPE equals type; it returns true even
     * when nothing matched, and false only when building or running the delete throws.
     */
    public final boolean deleteByTypeAndId(long type, String id) {
        boolean success = true;
        try {
            TermQuery idQuery = new TermQuery(new Term(IndexFields.ID, id));
            TermQuery typeQuery = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(type).toString()));
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(idQuery, BooleanClause.Occur.MUST);
            builder.add(typeQuery, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            success = false;
            NimLogger.error(this.tag, "delete (type,id) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (success) {
            NimLogger.debug(this.tag, "delete (type,id) success");
        }
        return success;
    }

    /**
     * Same as deleteByTypeAndId but keyed on DATA_ID, so it removes the documents of one record of
     * that type.
     */
    public final boolean deleteByTypeAndDataId(long type, long dataId) {
        boolean success = true;
        try {
            TermQuery dataIdQuery = new TermQuery(new Term(IndexFields.DATA_ID, Long.valueOf(dataId).toString()));
            TermQuery typeQuery = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(type).toString()));
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(dataIdQuery, BooleanClause.Occur.MUST);
            builder.add(typeQuery, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            success = false;
            NimLogger.error(this.tag, "delete (type,dataid) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (success) {
            NimLogger.debug(this.tag, "delete (type,dataid) success");
        }
        return success;
    }

    /**
     * Both time bounds are exclusive: with startTime 100 and endTime 200, documents at 101 to 199
     * are deleted, while those at exactly 100 or 200 are kept.
     */
    public final boolean deleteByTypeIdTimeRange(long type, String id, long startTime, long endTime) {
        boolean success = true;
        try {
            TermQuery idQuery = new TermQuery(new Term(IndexFields.ID, id));
            TermQuery typeQuery = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(type).toString()));
            NumericRangeQuery<Long> timeRange = NumericRangeQuery.newLongRange(IndexFields.TIME, startTime, endTime, false, false);
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(idQuery, BooleanClause.Occur.MUST);
            builder.add(typeQuery, BooleanClause.Occur.MUST);
            builder.add(timeRange, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            success = false;
            NimLogger.error(this.tag, "delete (type,id) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (success) {
            NimLogger.debug(this.tag, "delete (type,id) success");
        }
        return success;
    }

    /**
     * Removes all documents of the type; for type 65536 it also resets that type's stored seqId to
     * 0 so a later sync rebuilds it.
     */
    public final boolean deleteByType(long type) {
        boolean success = true;
        try {
            this.trackingWriter.deleteDocuments(new Term(IndexFields.TYPE, Long.valueOf(type).toString()));
            if (65536 == type) {
                setSeqId(65536L, 0L);
            }
        } catch (Throwable th) {
            success = false;
            NimLogger.error(this.tag, "delete (type) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (success) {
            NimLogger.debug(this.tag, "delete (type) success");
        }
        return success;
    }

    /**
     * Ceiling division of the match count by pageSize: 25 matches with pageSize 10 gives 2
     * remainder 5, so 3 pages. A pageSize of zero or less becomes Integer.MAX_VALUE, which yields
     * 1 page when anything matches and 0 otherwise. Nesting the synchronized
     * querySessionMatchCount call is allowed because Java monitors are reentrant.
     */
    public synchronized int getSessionPageCount(long type, String keyword, String id, int pageSize) {
        int pageCount;
        if (pageSize <= 0) {
            pageSize = Integer.MAX_VALUE;
        }
        int matchCount = querySessionMatchCount(type, keyword, id);
        if (matchCount % pageSize == 0) {
            pageCount = matchCount / pageSize;
        } else {
            pageCount = (matchCount / pageSize) + 1;
        }
        return pageCount;
    }

    /**
     * keyword must be non-null because it is trimmed first. ID (when id is not null) and TYPE are
     * FILTER clauses, so they restrict matches without affecting scores. Each token from
     * QueryTokenizer is a required clause: a token flagged true becomes an exact phrase, any other
     * token a prefix match on CONTENT. If the tokenizer returns no tokens, only the filters remain
     * and every document of that type and id matches.
     */
    private BooleanQuery buildQuery(long type, String keyword, String id) throws ParseException {
        String trimmed = keyword.trim();
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        if (id != null) {
            builder.add(new TermQuery(new Term(IndexFields.ID, id)), BooleanClause.Occur.FILTER);
        }
        builder.add(new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(type).toString())), BooleanClause.Occur.FILTER);
        Iterator<Pair<String, Boolean>> it = QueryTokenizer.getInstance().tokenize(trimmed).iterator();
        while (it.hasNext()) {
            Pair<String, Boolean> token = it.next();
            if (token.second.booleanValue()) {
                builder.add(buildPhraseQuery(token.first), BooleanClause.Occur.MUST);
            } else {
                builder.add(new PrefixQuery(new Term(IndexFields.CONTENT, token.first)), BooleanClause.Occur.MUST);
            }
        }
        return builder.build();
    }

    /**
     * Groups the hits by the ID field, orders the groups by their newest hit, and keeps only that
     * newest document in each group. It returns one record per group with group.totalHits, the
     * number of matching documents sharing that ID. A limit of zero or less means at most 1000
     * groups; a null searcher or a query error gives an empty list, never null.
     */
    public synchronized List<NIMIndexRecord> queryAll(long type, String keyword, int limit) {
        int groupLimit;
        if (limit <= 0) {
            groupLimit = this.defaultLimit;
        } else {
            groupLimit = limit;
        }
        Sort sort = buildSort();
        GroupingSearch groupingSearch = new GroupingSearch(IndexFields.ID);
        groupingSearch.setGroupSort(sort);
        groupingSearch.setSortWithinGroup(sort);
        groupingSearch.setGroupDocsLimit(1);
        groupingSearch.setFillSortFields(true);
        // Caches up to 16 MB of collected hits so the second grouping pass can replay them instead
        // of running the query again.
        groupingSearch.setCachingInMB(16.0d, true);
        groupingSearch.setIncludeScores(false);
        groupingSearch.setIncludeMaxScore(false);
        ArrayList<NIMIndexRecord> records = new ArrayList<>();
        IndexSearcher searcher = acquireSearcher();
        try {
            try {
                NimLogger.info(this.tag, "queryAll keyword=" + keyword);
                if (searcher == null) {
                    return records;
                }
                for (GroupDocs group : groupingSearch.search(searcher, buildQuery(type, keyword, null), 0, groupLimit).groups) {
                    for (ScoreDoc scoreDoc : group.scoreDocs) {
                        records.add(IndexDocumentConverter.toGroupedRecord(searcher.doc(scoreDoc.doc), group.totalHits));
                    }
                }
            } catch (ParseException e) {
                NimLogger.error(this.tag, "queryAll parse error, keyword=" + keyword + ", e=" + e.getMessage(), e);
            } catch (IOException e2) {
                NimLogger.error(this.tag, "queryAll error, keyword=" + keyword + ", e=" + e2.getMessage(), e2);
            }
            return records;
        } finally {
            try {
                if (searcher != null) {
                    this.searcherManager.release(searcher);
                }
            } catch (IOException e3) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e3.getMessage(), e3);
            }
        }
    }

    /**
     * Returns the newest maxHits matches of buildQuery in sort order, up to 10000 when limit is
     * zero or less. The result is null when no searcher could be acquired or when parsing or the
     * search fails; a search without hits gives an empty list.
     */
    public synchronized List<NIMIndexRecord> querySession(long type, String keyword, String id, int limit) {
        int maxHits;
        List<NIMIndexRecord> records = null;
        if (limit <= 0) {
            maxHits = this.maxLimit;
        } else {
            maxHits = limit;
        }
        IndexSearcher searcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySession keyword=" + keyword);
            BooleanQuery query = buildQuery(type, keyword, id);
            Sort sort = buildSort();
            if (searcher != null) {
                TopDocs topDocs = searcher.search(query, maxHits, sort, false, false);
                records = new ArrayList<>(topDocs.totalHits);
                for (ScoreDoc scoreDoc : topDocs.scoreDocs) {
                    records.add(IndexDocumentConverter.toRecord(searcher.doc(scoreDoc.doc), scoreDoc));
                }
            }
        } catch (ParseException e) {
            NimLogger.error(this.tag, "querySession parse error", e);
        } catch (IOException e3) {
            NimLogger.error(this.tag, "querySession error", e3);
        } finally {
            try {
                if (searcher != null) {
                    this.searcherManager.release(searcher);
                }
            } catch (IOException e4) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e4.getMessage(), e4);
            }
        }
        return records;
    }

    /**
     * Pages through message hits across calls. A non-negative seqId continues after the stored
     * cursor only when it equals the message id returned as getSeqId by the previous call. Any
     * other value starts from the newest hit. The time range is startTime to endTime, both
     * inclusive.
     */
    public synchronized SearchResult searchMessagesEx(V2NIMMessageSearchExParams params, long seqId, long endTime, long startTime) {
        // Stays empty when no searcher is available or an exception is caught, so the result then
        // carries no conversations.
        ArrayList<ConversationHits> conversations = new ArrayList<>();
        IndexSearcher searcher = acquireSearcher();
        int totalCount = 0;
        try {
            NimLogger.info(this.tag, "querySession params=" + params);
            BooleanQuery query = buildExQuery(params, endTime, startTime);
            Sort sort = buildSort();
            if (searcher != null) {
                int limit = params.getLimit();
                if (limit <= 0) {
                    // A limit of zero or less gives pages of 20 messages.
                    limit = 20;
                }
                int maxHits;
                // Without sender/type filters the total can be counted by the index itself
                if (CollectionUtil.isEmpty(params.getSenderAccountIds()) && CollectionUtil.isEmpty(params.getMessageTypes()) && CollectionUtil.isEmpty(params.getMessageSubtypes())) {
                    totalCount = searcher.count(buildExQuery(params, endTime, startTime));
                    maxHits = limit;
                } else {
                    maxHits = this.maxLimit;
                    totalCount = 0;
                }
                TopDocs topDocs;
                // The stored cursor is one per instance and belongs to whichever call last
                // returned messages, so resuming depends on seqId matching that call's last
                // message id; otherwise the search starts again from the newest hit.
                if (seqId >= 0 && this.lastSearchAfter.first.longValue() == seqId) {
                    topDocs = searcher.searchAfter(this.lastSearchAfter.second, query, maxHits, sort, false, false);
                } else {
                    topDocs = searcher.search(query, maxHits, sort, false, false);
                }
                ArrayList<NIMIndexRecord> records = new ArrayList<>(topDocs.totalHits);
                // Maps each hit's dataid to its ScoreDoc so the cursor for the page's last message
                // can be looked up by message id at the end.
                HashMap<Long, ScoreDoc> scoreDocsById = new HashMap<>();
                ScoreDoc[] scoreDocs = topDocs.scoreDocs;
                if (scoreDocs != null && scoreDocs.length > 0) {
                    for (ScoreDoc scoreDoc : scoreDocs) {
                        NIMIndexRecord record = IndexDocumentConverter.toRecord(searcher.doc(scoreDoc.doc), scoreDoc);
                        records.add(record);
                        scoreDocsById.put(record.dataid, scoreDoc);
                    }
                }
                ArrayList<Long> messageIds = new ArrayList<>(records.size());
                for (int index = 0; index < records.size(); index++) {
                    messageIds.add(Long.valueOf(records.get(index).dataid));
                }
                // Loads the full messages for the hit ids from the message database; the rest of
                // the method works on these messages and not on the index records.
                List<IMMessageImpl> messages = MsgDBHelper.queryMsgListBySeqId(messageIds);
                HashMap<String, List<V2MessageModel>> filteredByConversation = new HashMap<>();
                List<V2MessageModel> models;
                // Unfiltered path: the search was already capped at limit hits, so every loaded
                // message becomes a model of the page.
                if (CollectionUtil.isEmpty(params.getSenderAccountIds()) && CollectionUtil.isEmpty(params.getMessageTypes()) && CollectionUtil.isEmpty(params.getMessageSubtypes())) {
                    models = CollectionUtil.convertList(messages, new CollectionUtil.Converter<IMMessageImpl, V2MessageModel>() {
                        @Override
                        public V2MessageModel transform(IMMessageImpl message) {
                            return MessageConverter.toModel(message);
                        }
                    });
                } else {
                    // Filtered path: an empty set puts no restriction on that dimension, and null
                    // subtypes are dropped before matching.
                    ArrayList<V2MessageModel> pageModels = new ArrayList<>();
                    HashSet senders = new HashSet();
                    if (!CollectionUtil.isEmpty(params.getSenderAccountIds())) {
                        senders.addAll(params.getSenderAccountIds());
                    }
                    HashSet types = new HashSet();
                    if (!CollectionUtil.isEmpty(params.getMessageTypes())) {
                        types.addAll(params.getMessageTypes());
                    }
                    HashSet subtypes = new HashSet();
                    if (!CollectionUtil.isEmpty(params.getMessageSubtypes())) {
                        for (Integer subtype : params.getMessageSubtypes()) {
                            if (subtype != null) {
                                subtypes.add(subtype);
                            }
                        }
                    }
                    Iterator<IMMessageImpl> it = messages.iterator();
                    int matchCount = 0;
                    while (it.hasNext()) {
                        IMMessageImpl message = it.next();
                        boolean senderMatches = CollectionUtil.isEmpty(senders) || senders.contains(message.getFromAccount());
                        boolean typeMatches = CollectionUtil.isEmpty(types) || types.contains(V2NIMMessageType.typeOfValue(message.getMsgTypeInner()));
                        boolean subtypeMatches = CollectionUtil.isEmpty(subtypes) || subtypes.contains(message.getSubtype());
                        // Every match goes into its conversation's list, but only the first limit
                        // matches go onto the page. With limit 20 and 35 matches spread over two
                        // conversations, the page holds 20 models while the two conversation
                        // counts sum to 35.
                        if (senderMatches && typeMatches && subtypeMatches) {
                            V2MessageModel model = MessageConverter.toModel(message);
                            matchCount++;
                            if (matchCount <= limit) {
                                pageModels.add(model);
                            }
                            List<V2MessageModel> conversationModels = filteredByConversation.get(model.getConversationId());
                            if (conversationModels == null) {
                                conversationModels = new ArrayList<>();
                                filteredByConversation.put(model.getConversationId(), conversationModels);
                            }
                            conversationModels.add(model);
                        }
                    }
                    models = pageModels;
                }
                // Without a conversation id, the page's models are grouped per conversation,
                // keeping the order in which each conversation first appears.
                if (TextUtils.isEmpty(params.getConversationId())) {
                    // Group the hits by conversation, keeping the order of the first hit
                    LinkedHashMap<String, ConversationHits> hitsByConversation = new LinkedHashMap<>();
                    for (V2MessageModel model : models) {
                        String conversationId = model.getConversationId();
                        ConversationHits conversationHits = hitsByConversation.get(conversationId);
                        if (conversationHits == null) {
                            conversationHits = new ConversationHits(conversationId, new ArrayList<>());
                            hitsByConversation.put(conversationId, conversationHits);
                        }
                        conversationHits.getMessages().add(model);
                    }
                    for (String conversationId : hitsByConversation.keySet()) {
                        ConversationHits conversationHits = hitsByConversation.get(conversationId);
                        if (conversationHits == null) {
                            continue;
                        }
                        int count;
                        // Unfiltered, the count is the number of index matches in that
                        // conversation over the whole time range, not just this page. Filtered, it
                        // is the number of loaded messages of that conversation that passed the
                        // filters, and totalCount sums these counts over the conversations present
                        // on the page.
                        if (CollectionUtil.isEmpty(params.getSenderAccountIds()) && CollectionUtil.isEmpty(params.getMessageTypes()) && CollectionUtil.isEmpty(params.getMessageSubtypes())) {
                            // copyParams keeps every other search setting, so only the
                            // conversation restriction is added to the counted query.
                            count = searcher.count(buildExQuery(copyParams(params).withConversationId(conversationId).build(), endTime, startTime));
                            NimLogger.debug(this.tag, "querySession true true " + conversationId + " count= " + count);
                        } else {
                            count = filteredByConversation.get(conversationId).size();
                            totalCount += count;
                            NimLogger.debug(this.tag, "querySession true false " + conversationId + " count= " + count);
                        }
                        conversationHits.setCount(count);
                    }
                    conversations.addAll(hitsByConversation.values());
                } else {
                    // With a conversation id, buildExQuery already restricted the search to it, so
                    // all models go into one ConversationHits, even when the page is empty.
                    String conversationId = params.getConversationId();
                    int count;
                    if (CollectionUtil.isEmpty(params.getSenderAccountIds()) && CollectionUtil.isEmpty(params.getMessageTypes()) && CollectionUtil.isEmpty(params.getMessageSubtypes())) {
                        count = searcher.count(buildExQuery(copyParams(params).withConversationId(conversationId).build(), endTime, startTime));
                        NimLogger.debug(this.tag, "querySession false true " + conversationId + " count= " + count);
                    } else {
                        count = filteredByConversation.containsKey(conversationId) ? filteredByConversation.get(conversationId).size() : 0;
                        totalCount += count;
                        NimLogger.debug(this.tag, "querySession false false " + conversationId + " count= " + count);
                    }
                    NimLogger.debug(this.tag, "querySession " + conversationId + " count= " + count);
                    ConversationHits conversationHits = new ConversationHits(conversationId, models);
                    conversationHits.setCount(count);
                    conversations.add(conversationHits);
                }
                // Stores the last model's message id with the ScoreDoc recorded under that id as
                // the new cursor. When the page is empty the previous cursor stays, and its id is
                // returned again as seqId.
                if (models.size() > 0) {
                    V2MessageModel lastModel = models.get(models.size() - 1);
                    this.lastSearchAfter = new Pair<>(lastModel.getMessageId(), scoreDocsById.get(lastModel.getMessageId()));
                }
            }
        } catch (ParseException e) {
            NimLogger.error(this.tag, "querySession ParseException", e);
        } catch (IOException e2) {
            NimLogger.error(this.tag, "querySession IOException", e2);
        } catch (Throwable th) {
            NimLogger.error(this.tag, "querySession Exception", th);
        } finally {
            try {
                this.searcherManager.release(searcher);
            } catch (Throwable th2) {
                NimLogger.error(this.tag, "searchManager release error, e=" + th2.getMessage(), th2);
            }
        }
        return new SearchResult(totalCount, conversations, this.lastSearchAfter.first.longValue());
    }

    /**
     * Returns a builder pre-filled with every setting of params, so a caller can override a single
     * field, as searchMessagesEx does with the conversation id, and build a new params object.
     */
    private static V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder copyParams(V2NIMMessageSearchExParams params) {
        return V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder.builder().withConversationId(params.getConversationId()).withKeywordList(params.getKeywordList()).withKeywordMatchType(params.getKeywordMatchType()).withSenderAccountIds(params.getSenderAccountIds()).withMessageTypes(params.getMessageTypes()).withMessageSubtypes(params.getMessageSubtypes()).withSearchStartTime(params.getSearchStartTime()).withSearchTimePeriod(params.getSearchTimePeriod()).withLimit(params.getLimit()).withSearchDirection(params.getDirection()).withSearchStrategy(params.getStrategy()).withPageToken(params.getPageToken());
    }

    /**
     * endTime is the upper and startTime the lower time bound, both inclusive. With one keyword,
     * or with the ADD match type, every keyword must match; otherwise any single keyword
     * suffices. Within one keyword, every token must match.
     */
    private BooleanQuery buildExQuery(V2NIMMessageSearchExParams params, long endTime, long startTime) throws ParseException {
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        if (!TextUtils.isEmpty(params.getConversationId())) {
            String conversationId = params.getConversationId();
            // The ID filter uses the key SearchKeyUtil builds from the conversation's session type
            // and target id, not the raw conversation id string.
            V2NIMConversationType conversationType = V2NIMConversationIdUtil.conversationType(conversationId);
            String conversationTargetId = V2NIMConversationIdUtil.conversationTargetId(conversationId);
            builder.add(new TermQuery(new Term(IndexFields.ID, SearchKeyUtil.buildKey(MessageConverter.toSessionType(conversationType), conversationTargetId))), BooleanClause.Occur.FILTER);
        }
        // Only documents of type 65536 are searched, the same key under which the message seqId is
        // stored.
        builder.add(new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(65536L).toString())), BooleanClause.Occur.FILTER);
        // Inclusive on both ends: startTime 100 and endTime 200 match documents at 100, at 200 and
        // in between.
        builder.add(NumericRangeQuery.newLongRange(IndexFields.TIME, startTime, endTime, true, true), BooleanClause.Occur.MUST);
        List<String> keywordList = params.getKeywordList();
        if (keywordList != null && !keywordList.isEmpty()) {
            BooleanQuery.Builder keywordsBuilder = new BooleanQuery.Builder();
            // A query made only of SHOULD clauses needs at least one of them to match, so keywords
            // a and b with a match type other than ADD return messages containing either one.
            BooleanClause.Occur occur = BooleanClause.Occur.SHOULD;
            if (keywordList.size() == 1 || params.getKeywordMatchType() == V2NIMSearchKeywordMathType.V2NIM_SEARCH_KEYWORD_MATH_TYPE_ADD) {
                occur = BooleanClause.Occur.MUST;
            }
            for (String keyword : keywordList) {
                // Each keyword is its own sub-query in which every token must match, as a phrase
                // or as a prefix in the same way as in buildQuery.
                BooleanQuery.Builder tokensBuilder = new BooleanQuery.Builder();
                Iterator<Pair<String, Boolean>> it = QueryTokenizer.getInstance().tokenize(keyword).iterator();
                while (it.hasNext()) {
                    Pair<String, Boolean> token = it.next();
                    if (token.second.booleanValue()) {
                        tokensBuilder.add(buildPhraseQuery(token.first), BooleanClause.Occur.MUST);
                    } else {
                        tokensBuilder.add(new PrefixQuery(new Term(IndexFields.CONTENT, token.first)), BooleanClause.Occur.MUST);
                    }
                }
                keywordsBuilder.add(tokensBuilder.build(), occur);
            }
            builder.add(keywordsBuilder.build(), BooleanClause.Occur.MUST);
        }
        return builder.build();
    }

    /**
     * pageIndex counts from 1, and zero or less is treated as 1; a pageSize of zero or less
     * becomes 10000. The hit just before the page is found first and the search continues after
     * it, so pageIndex 3 with pageSize 10 anchors on the 20th hit and returns hits 21 to 30.
     * Returns null when no searcher is available or the query fails.
     */
    @Nullable
    public synchronized List<NIMIndexRecord> querySessionPage(long type, String keyword, String id, int pageIndex, int pageSize) {
        List<NIMIndexRecord> records = null;
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        if (pageSize <= 0) {
            pageSize = this.maxLimit;
        }
        Sort sort = buildSort();
        IndexSearcher searcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySessionPage keyword=" + keyword + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize);
            BooleanQuery query = buildQuery(type, keyword, id);
            if (searcher != null) {
                ScoreDoc pageAnchor = getPageAnchor(pageIndex, pageSize, query, sort, searcher);
                records = toRecords(searcher.searchAfter(pageAnchor, query, pageSize, sort, false, false), searcher);
            }
        } catch (ParseException e2) {
            NimLogger.error(this.tag, "querySessionPage parse error", e2);
        } catch (IOException e3) {
            NimLogger.error(this.tag, "querySessionPage error", e3);
        } finally {
            try {
                if (searcher != null) {
                    this.searcherManager.release(searcher);
                }
            } catch (IOException e) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
            }
        }
        return records;
    }

    /**
     * Continues after the ScoreDoc kept in anchor.doc from an earlier result with the same type,
     * keyword and id; a null anchor or anchor.doc starts from the newest hit. Up to limit hits are
     * returned, or 10000 when limit is zero or less; the result is null when no searcher is
     * available or the query fails.
     */
    @Nullable
    public synchronized List<NIMIndexRecord> querySessionNextPage(long type, String keyword, String id, NIMIndexRecord anchor, int limit) {
        int maxHits;
        ScoreDoc after;
        if (limit <= 0) {
            maxHits = this.maxLimit;
        } else {
            maxHits = limit;
        }
        Sort sort = buildSort();
        List<NIMIndexRecord> records = null;
        if (anchor != null && anchor.doc != null) {
            after = (ScoreDoc) anchor.doc;
        } else {
            after = null;
        }
        IndexSearcher searcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySessionNextPage keyword=" + keyword);
            BooleanQuery query = buildQuery(type, keyword, id);
            if (searcher != null) {
                records = toRecords(searcher.searchAfter(after, query, maxHits, sort, false, false), searcher);
            }
        } catch (ParseException e2) {
            e2.printStackTrace();
            NimLogger.error(this.tag, "querySessionNextPage parse error", e2);
        } catch (IOException e3) {
            e3.printStackTrace();
            NimLogger.error(this.tag, "querySessionNextPage error", e3);
        } finally {
            try {
                if (searcher != null) {
                    this.searcherManager.release(searcher);
                }
            } catch (IOException e) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
            }
        }
        return records;
    }

    /**
     * Counts the matches of buildQuery from totalHits of a search with Integer.MAX_VALUE hits; 0
     * when no searcher is available or the query fails. Logging here happens only when LogConfig
     * is enabled.
     */
    public synchronized int querySessionMatchCount(long type, String keyword, String id) {
        int count = 0;
        IndexSearcher searcher = acquireSearcher();
        try {
            BooleanQuery query = buildQuery(type, keyword, id);
            if (searcher != null) {
                TopDocs topDocs = searcher.search(query, Integer.MAX_VALUE);
                count = topDocs.totalHits;
                if (LogConfig.isEnabled()) {
                    Log.i(this.tag, "total match count=" + topDocs.totalHits);
                }
            }
        } catch (ParseException e4) {
            e4.printStackTrace();
            if (LogConfig.isEnabled()) {
                NimLogger.error(this.tag, "querySessionMatchCount parse error", e4);
            }
        } catch (IOException e5) {
            if (LogConfig.isEnabled()) {
                NimLogger.error(this.tag, "querySessionMatchCount error", e5);
            }
        } finally {
            try {
                if (searcher != null) {
                    this.searcherManager.release(searcher);
                }
            } catch (IOException e) {
                if (LogConfig.isEnabled()) {
                    NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
                }
            }
        }
        return count;
    }

    /**
     * Returns the last hit before the requested page, or null for the first page.
     */
    @Nullable
    private ScoreDoc getPageAnchor(int pageIndex, int pageSize, BooleanQuery query, Sort sort, IndexSearcher searcher) throws IOException {
        if (pageIndex == 1) {
            return null;
        }
        // Number of hits before the requested page: pageSize 10 and pageIndex 3 give 10 times 2,
        // which is 20.
        int skipped = pageSize * (pageIndex - 1);
        TopDocs topDocs = searcher.search(query, skipped, sort, false, false);
        int totalHits = topDocs.totalHits;
        // If fewer hits exist, for example 15 against 20, the anchor becomes the 15th hit, so the
        // following searchAfter returns an empty page. The scoreDocs array always holds at least
        // skipped entries after this clamp.
        if (skipped > totalHits) {
            skipped = totalHits;
        }
        if (skipped <= 0) {
            return null;
        }
        return topDocs.scoreDocs[skipped - 1];
    }

    @Nullable
    private List<NIMIndexRecord> toRecords(TopDocs topDocs, IndexSearcher searcher) throws IOException {
        if (topDocs == null) {
            return null;
        }
        ArrayList<NIMIndexRecord> records = new ArrayList<>(topDocs.scoreDocs.length);
        for (ScoreDoc scoreDoc : topDocs.scoreDocs) {
            records.add(IndexDocumentConverter.toRecord(searcher.doc(scoreDoc.doc), scoreDoc));
        }
        return records;
    }

    /**
     * One term per char with slop 0, so the chars must appear at consecutive positions in CONTENT:
     * token abc becomes the terms a, b and c in that order.
     */
    private PhraseQuery buildPhraseQuery(String token) {
        PhraseQuery.Builder builder = new PhraseQuery.Builder();
        builder.setSlop(0);
        for (int i = 0; i < token.length(); i++) {
            builder.add(new Term(IndexFields.CONTENT, token.charAt(i) + ""));
        }
        return builder.build();
    }
}
