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
    private final String indexPath;
    private org.apache.lucene.store.Directory directory;
    private ReferenceManager<IndexSearcher> searcherManager;
    private IndexWriter writer;
    private TrackingIndexWriter trackingWriter;
    private final Context context;
    private final String tag = "LuceneIndex";
    private final String versionKey = "VERSION";
    private final int defaultLimit = 1000;
    private final int maxLimit = 10000;

    private final boolean debug = false;
    private final boolean strict = false;
    // Message id of the last returned hit and its ScoreDoc, used to continue a search page by page
    private Pair<Long, ScoreDoc> lastSearchAfter = new Pair<>(-1L, null);

    /**
     * Hits of one conversation. The count can exceed the number of messages held, because it
     * covers all matches, not just the returned page.
     */
    public static class ConversationHits {
        private final String conversationId;
        private final List<V2MessageModel> messages;
        private int count;

        public ConversationHits(String str, List<V2MessageModel> list) {
            this.conversationId = str;
            this.messages = list;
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

        public void setCount(int i) {
            this.count = i;
        }
    }

    /**
     * seqId is the message id of the last returned hit. It is passed back to searchMessagesEx to
     * fetch the following page.
     */
    public static class SearchResult {
        private final int totalCount;
        private final List<ConversationHits> conversations;
        private final long seqId;

        public SearchResult(int i, List<ConversationHits> list, long j) {
            this.totalCount = i;
            this.conversations = list;
            this.seqId = j;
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
     * Opens the index immediately. If that fails, construction still succeeds with no index behind
     * it.
     */
    public LuceneIndex(Context context, String str) {
        this.context = context;
        this.indexPath = str;
        openIndex();
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * The writer must exist before the tracking writer and the searcher manager, which opens
     * near-real-time searchers from it with deletes applied. Failures are only logged, so the
     * fields may stay null.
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
     * Every mutating method commits in its finally block. Documents added before a failure in the
     * same batch are therefore persisted too.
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
     * Newest first by TIME. Every page-by-page search relies on this same sort to interpret its
     * cursor.
     */
    private Sort buildSort() {
        return new Sort(new SortField(IndexFields.TIME, SortField.Type.LONG, true));
    }

    private Analyzer createAnalyzer() {
        return new org.apache.lucene.analysis.standard.StandardAnalyzer(org.apache.lucene.analysis.util.CharArraySet.EMPTY_SET);
    }

    /**
     * Commits before closing so pending additions and deletions are kept on disk.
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
     * Refreshes first so documents added since the last search become visible. A non-null result
     * must be handed back through searcherManager.release. Null is returned when refresh or
     * acquire throws.
     */
    @Nullable
    public IndexSearcher acquireSearcher() {
        IndexSearcher indexSearcher = null;
        try {
            this.searcherManager.maybeRefresh();
            indexSearcher = this.searcherManager.acquire();
        } catch (Throwable th) {
            NimLogger.error(this.tag, "getSearcher error, e=" + th.getMessage(), th);
            indexSearcher = null;
        }
        if (indexSearcher == null) {
            NimLogger.warn(this.tag, "getSearcher return null");
        }
        return indexSearcher;
    }

    /**
     * Also resets the seq id stored under key 65536 to 0, so the next sync starts from the
     * beginning. The commit runs even when the delete fails.
     */
    public final boolean deleteAllIndex() {
        boolean z = false;
        try {
            this.trackingWriter.deleteAll();
            setSeqId(65536L, 0L);
            z = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "delete all error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (z) {
            NimLogger.debug(this.tag, "delete all success");
        }
        return z;
    }

    /**
     * Returns 0 when no value was ever stored for this key.
     */
    public final long getSeqId(long j) {
        return readPref(j, this.versionKey, 0L);
    }

    public final void setSeqId(long j, long j2) {
        writePref(j, this.versionKey, j2);
    }

    private long readPref(long j, String str, long j2) {
        return getPrefs(j).getLong(str, j2);
    }

    /**
     * An empty or null list returns true and leaves the seq id untouched. The seq id advances only
     * after a successful insert, and it is always stored under key 65536 whatever the records'
     * type.
     */
    public boolean syncToSeqId(long j, List<NIMIndexRecord> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        boolean insertRecords = insertRecords(list);
        if (insertRecords) {
            setSeqId(65536L, j);
        } else {
            NimLogger.warn(this.tag, "sync to seqId " + j + " failed");
        }
        return insertRecords;
    }

    /**
     * One preferences file per account and key. For example, account "abc" with key 65536 uses
     * "LUCENE_ABC_65536", and a missing account uses "LUCENE_NULL_65536". Accounts differing only
     * in letter case share a file.
     */
    private SharedPreferences getPrefs(long j) {
        String accountId;
        String accountId2 = NimAccount.getAccountId();
        if (accountId2 != null) {
            accountId = NimAccount.getAccountId();
        } else {
            accountId = "null";
        }
        return this.context.getSharedPreferences("LUCENE_" + accountId.toUpperCase() + "_" + j, 0);
    }

    /**
     * apply writes to disk asynchronously, but later reads through SharedPreferences already see
     * the new value.
     */
    private void writePref(long j, String str, long j2) {
        SharedPreferences.Editor edit = getPrefs(j).edit();
        edit.putLong(str, j2);
        edit.apply();
    }

    /**
     * Null records and records with empty content are skipped without counting as a failure. The
     * first exception stops the loop, and documents added before it are still committed. A null or
     * empty collection returns true.
     */
    public final boolean insertRecords(Collection<NIMIndexRecord> collection) {
        boolean z;
        boolean z2 = true;
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        try {
            for (NIMIndexRecord nIMIndexRecord : collection) {
                if (isIndexable(nIMIndexRecord)) {
                    Document document = IndexDocumentConverter.toDocument(nIMIndexRecord);
                    this.trackingWriter.addDocument(document);
                }
            }
            z = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "insert index error, e=" + th.getMessage(), th);
            z = false;
        } finally {
            commitIndex();
        }
        if (!z) {
            z2 = false;
        }
        return z2;
    }

    /**
     * updateDocument replaces every document with the same DATA_ID. A record whose content became
     * empty is deleted instead, so its old text cannot match any more.
     */
    public final boolean updateRecords(Collection<NIMIndexRecord> collection) {
        boolean z;
        boolean z2 = true;
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        try {
            for (NIMIndexRecord nIMIndexRecord : collection) {
                if (isIndexable(nIMIndexRecord)) {
                    Term term = new Term(IndexFields.DATA_ID, Long.valueOf(nIMIndexRecord.dataid).toString());
                    Document document = IndexDocumentConverter.toDocument(nIMIndexRecord);
                    this.trackingWriter.updateDocument(term, document);
                } else if (nIMIndexRecord != null) {
                    Term term2 = new Term(IndexFields.DATA_ID, Long.valueOf(nIMIndexRecord.dataid).toString());
                    this.trackingWriter.deleteDocuments(term2);
                }
            }
            z = true;
        } catch (Throwable th) {
            NimLogger.error(this.tag, "update index error, e=" + th.getMessage(), th);
            z = false;
        } finally {
            commitIndex();
        }
        if (!z) {
            z2 = false;
        }
        return z2;
    }

    /**
     * Only records with non-empty content go into the index.
     */
    private boolean isIndexable(NIMIndexRecord nIMIndexRecord) {
        if (nIMIndexRecord == null) {
            return false;
        }
        return !TextUtils.isEmpty(nIMIndexRecord.content);
    }

    /**
     * Deletes documents matching both the ID and the TYPE. The type is written as a decimal
     * string, the same form the queries use.
     */
    public final boolean deleteByTypeAndId(long j, String str) {
        boolean z = true;
        try {
            TermQuery termQuery = new TermQuery(new Term(IndexFields.ID, str));
            TermQuery termQuery2 = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(j).toString()));
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(termQuery, BooleanClause.Occur.MUST);
            builder.add(termQuery2, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            z = false;
            NimLogger.error(this.tag, "delete (type,id) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (z) {
            NimLogger.debug(this.tag, "delete (type,id) success");
        }
        return z;
    }

    public final boolean deleteByTypeAndDataId(long j, long j2) {
        boolean z = true;
        try {
            TermQuery termQuery = new TermQuery(new Term(IndexFields.DATA_ID, Long.valueOf(j2).toString()));
            TermQuery termQuery2 = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(j).toString()));
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(termQuery, BooleanClause.Occur.MUST);
            builder.add(termQuery2, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            z = false;
            NimLogger.error(this.tag, "delete (type,dataid) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (z) {
            NimLogger.debug(this.tag, "delete (type,dataid) success");
        }
        return z;
    }

    /**
     * Both time bounds are exclusive. For example, bounds 100 and 200 delete times 101 through
     * 199.
     */
    public final boolean deleteByTypeIdTimeRange(long j, String str, long j2, long j3) {
        boolean z = true;
        try {
            TermQuery termQuery = new TermQuery(new Term(IndexFields.ID, str));
            TermQuery termQuery2 = new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(j).toString()));
            NumericRangeQuery<Long> newLongRange = NumericRangeQuery.newLongRange(IndexFields.TIME, j2, j3, false, false);
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(termQuery, BooleanClause.Occur.MUST);
            builder.add(termQuery2, BooleanClause.Occur.MUST);
            builder.add(newLongRange, BooleanClause.Occur.MUST);
            this.trackingWriter.deleteDocuments(builder.build());
        } catch (Throwable th) {
            z = false;
            NimLogger.error(this.tag, "delete (type,id) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (z) {
            NimLogger.debug(this.tag, "delete (type,id) success");
        }
        return z;
    }

    /**
     * Deleting type 65536 also resets the seq id stored under that key.
     */
    public final boolean deleteByType(long j) {
        boolean z = true;
        try {
            this.trackingWriter.deleteDocuments(new Term(IndexFields.TYPE, Long.valueOf(j).toString()));
            if (65536 == j) {
                setSeqId(65536L, 0L);
            }
        } catch (Throwable th) {
            z = false;
            NimLogger.error(this.tag, "delete (type) error, e=" + th.getMessage(), th);
        } finally {
            commitIndex();
        }
        if (z) {
            NimLogger.debug(this.tag, "delete (type) success");
        }
        return z;
    }

    /**
     * Page count is the ceiling of matches over page size. For example, 25 matches with size 10
     * give 3 pages, and 20 give 2. A non-positive size means a single page when anything matches
     * and 0 when nothing does.
     */
    public synchronized int getSessionPageCount(long j, String str, String str2, int i) {
        int i2;
        if (i <= 0) {
            i = Integer.MAX_VALUE;
        }
        int querySessionMatchCount = querySessionMatchCount(j, str, str2);
        if (querySessionMatchCount % i == 0) {
            i2 = querySessionMatchCount / i;
        } else {
            i2 = (querySessionMatchCount / i) + 1;
        }
        return i2;
    }

    /**
     * The keyword must be non-null, since it is trimmed without a check. A null id searches all
     * ids. Filters restrict without affecting scores. Tokens flagged true become exact phrases and
     * the rest prefix matches, each of them required. A keyword with no tokens matches every
     * document of the type.
     */
    private BooleanQuery buildQuery(long j, String str, String str2) throws ParseException {
        String trim = str.trim();
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        if (str2 != null) {
            builder.add(new TermQuery(new Term(IndexFields.ID, str2)), BooleanClause.Occur.FILTER);
        }
        builder.add(new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(j).toString())), BooleanClause.Occur.FILTER);
        ArrayList<Pair<String, Boolean>> tokenize = QueryTokenizer.getInstance().tokenize(trim);
        Iterator<Pair<String, Boolean>> it = tokenize.iterator();
        while (it.hasNext()) {
            Pair<String, Boolean> next = it.next();
            if (next.second.booleanValue()) {
                builder.add(buildPhraseQuery(next.first), BooleanClause.Occur.MUST);
            } else {
                builder.add(new PrefixQuery(new Term(IndexFields.CONTENT, next.first)), BooleanClause.Occur.MUST);
            }
        }
        return builder.build();
    }

    /**
     * Returns at most one record per ID group: the newest document of each group, with the group's
     * hit count attached. Groups are ordered by their newest time. A non-positive limit means 1000
     * groups.
     */
    public synchronized List<NIMIndexRecord> queryAll(long j, String str, int i) {
        int i2;
        IndexSearcher indexSearcher;
        if (i <= 0) {
            i2 = 1000;
        } else {
            i2 = i;
        }
        Sort buildSort = buildSort();
        GroupingSearch groupingSearch = new GroupingSearch(IndexFields.ID);
        groupingSearch.setGroupSort(buildSort);
        groupingSearch.setSortWithinGroup(buildSort);
        groupingSearch.setGroupDocsLimit(1);
        groupingSearch.setFillSortFields(true);
        groupingSearch.setCachingInMB(16.0d, true);
        groupingSearch.setIncludeScores(false);
        groupingSearch.setIncludeMaxScore(false);
        ArrayList<NIMIndexRecord> arrayList = new ArrayList<>();
        IndexSearcher acquireSearcher = acquireSearcher();
        try {
            try {
                NimLogger.info(this.tag, "queryAll keyword=" + str);
                if (acquireSearcher == null) {
                    return arrayList;
                }
                indexSearcher = acquireSearcher;
                // Groups are taken from offset 0. Each group holds at most one document because of
                // setGroupDocsLimit(1).
                for (GroupDocs next : groupingSearch.search(acquireSearcher, buildQuery(j, str, null), 0, i2).groups) {
                    ScoreDoc[] scoreDocArr = next.scoreDocs;
                    int length = scoreDocArr.length;
                    for (int i3 = 0; i3 < length; i3++) {
                        if (indexSearcher != null) {
                            NIMIndexRecord record = IndexDocumentConverter.toGroupedRecord(indexSearcher.doc(scoreDocArr[i3].doc), next.totalHits);
                            arrayList.add(record);
                        }
                    }
                }
            } catch (ParseException e) {
                NimLogger.error(this.tag, "queryAll parse error, keyword=" + str + ", e=" + e.getMessage(), e);
            } catch (IOException e2) {
                NimLogger.error(this.tag, "queryAll error, keyword=" + str + ", e=" + e2.getMessage(), e2);
            }
            return arrayList;
        } finally {
            try {
                if (acquireSearcher != null) {
                    this.searcherManager.release(acquireSearcher);
                }
            } catch (IOException e3) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e3.getMessage(), e3);
            }
        }
    }

    /**
     * A non-positive limit means 10000. Returns null when no searcher is available or the query
     * fails, and an empty list when nothing matches.
     */
    public synchronized List<NIMIndexRecord> querySession(long j, String str, String str2, int i) {
        int i2;
        List<NIMIndexRecord> list = null;
        if (i <= 0) {
            i2 = 10000;
        } else {
            i2 = i;
        }
        IndexSearcher acquireSearcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySession keyword=" + str);
            BooleanQuery query = buildQuery(j, str, str2);
            Sort sort = buildSort();
            if (acquireSearcher != null) {
                // The two false flags skip score computation, because results are ordered by time
                // only.
                TopDocs search = acquireSearcher.search(query, i2, sort, false, false);
                list = new ArrayList<>(search.totalHits);
                for (ScoreDoc scoreDoc : search.scoreDocs) {
                    list.add(IndexDocumentConverter.toRecord(acquireSearcher.doc(scoreDoc.doc), scoreDoc));
                }
            }
        } catch (ParseException e) {
            NimLogger.error(this.tag, "querySession parse error", e);
        } catch (IOException e3) {
            NimLogger.error(this.tag, "querySession error", e3);
        } finally {
            try {
                if (acquireSearcher != null) {
                    this.searcherManager.release(acquireSearcher);
                }
            } catch (IOException e4) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e4.getMessage(), e4);
            }
        }
        return list;
    }

    /**
     * Pages through message hits across calls. A non-negative j continues after the stored cursor
     * only when it equals the message id returned as getSeqId by the previous call. Any other
     * value starts from the newest hit. The time range is j3 to j2, both inclusive, since
     * buildExQuery takes the upper bound first.
     */
    public synchronized SearchResult searchMessagesEx(V2NIMMessageSearchExParams v2NIMMessageSearchExParams, long j, long j2, long j3) {
        ArrayList<ConversationHits> arrayList3 = new ArrayList<>();
        IndexSearcher acquireSearcher = acquireSearcher();
        int i = 0;
        try {
            NimLogger.info(this.tag, "querySession params=" + v2NIMMessageSearchExParams);
            BooleanQuery buildExQuery = buildExQuery(v2NIMMessageSearchExParams, j2, j3);
            Sort buildSort = buildSort();
            if (acquireSearcher != null) {
                int limit = v2NIMMessageSearchExParams.getLimit();
                if (limit <= 0) {
                    limit = 20;
                }
                boolean isEmpty = CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getSenderAccountIds());
                int i2;
                // Without sender/type filters the total can be counted by the index itself
                if (isEmpty && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageTypes()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageSubtypes())) {
                    // The total comes from the index over the whole time range, so it does not
                    // shrink as pages are consumed through the cursor.
                    i = acquireSearcher.count(buildExQuery(v2NIMMessageSearchExParams, j2, j3));
                    i2 = limit;
                } else {
                    // Sender, type and subtype are not indexed fields. Up to 10000 hits are
                    // therefore fetched and filtered in memory against the stored messages, and
                    // the total is rebuilt from the filtered counts further down.
                    i2 = 10000;
                    i = 0;
                }
                TopDocs topDocs;
                // The cursor is one field per instance. A search with different parameters in
                // between replaces it, so the next continuation follows that search, not this one.
                if (j >= 0 && this.lastSearchAfter.first.longValue() == j) {
                    topDocs = acquireSearcher.searchAfter(this.lastSearchAfter.second, buildExQuery, i2, buildSort, false, false);
                } else {
                    topDocs = acquireSearcher.search(buildExQuery, i2, buildSort, false, false);
                }
                ArrayList<NIMIndexRecord> arrayList4 = new ArrayList<>(topDocs.totalHits);
                HashMap<Long, ScoreDoc> hashMap2 = new HashMap<>();
                ScoreDoc[] scoreDocs = topDocs.scoreDocs;
                if (scoreDocs != null && scoreDocs.length > 0) {
                    for (ScoreDoc scoreDoc : scoreDocs) {
                        NIMIndexRecord record = IndexDocumentConverter.toRecord(acquireSearcher.doc(scoreDoc.doc), scoreDoc);
                        arrayList4.add(record);
                        hashMap2.put(record.dataid, scoreDoc);
                    }
                }
                ArrayList<Long> arrayList5 = new ArrayList<>(arrayList4.size());
                for (int i3 = 0; i3 < arrayList4.size(); i3++) {
                    arrayList5.add(Long.valueOf(arrayList4.get(i3).dataid));
                }
                List<IMMessageImpl> queryMsgListBySeqId = MsgDBHelper.queryMsgListBySeqId(arrayList5);
                HashMap<String, List<V2MessageModel>> hashMap3 = new HashMap<>();
                List<V2MessageModel> list;
                if (CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getSenderAccountIds()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageTypes()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageSubtypes())) {
                    list = CollectionUtil.convertList(queryMsgListBySeqId, new CollectionUtil.Converter<IMMessageImpl, V2MessageModel>() {
                        @Override
                        public V2MessageModel transform(IMMessageImpl iMMessageImpl) {
                            return MessageConverter.toModel(iMMessageImpl);
                        }
                    });
                } else {
                    ArrayList<V2MessageModel> arrayList6 = new ArrayList<>();
                    HashSet hashSet = new HashSet();
                    if (!CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getSenderAccountIds())) {
                        hashSet.addAll(v2NIMMessageSearchExParams.getSenderAccountIds());
                    }
                    HashSet hashSet2 = new HashSet();
                    if (!CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageTypes())) {
                        hashSet2.addAll(v2NIMMessageSearchExParams.getMessageTypes());
                    }
                    HashSet hashSet3 = new HashSet();
                    if (!CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageSubtypes())) {
                        for (Integer num : v2NIMMessageSearchExParams.getMessageSubtypes()) {
                            if (num != null) {
                                hashSet3.add(num);
                            }
                        }
                    }
                    Iterator<IMMessageImpl> it = queryMsgListBySeqId.iterator();
                    int i4 = 0;
                    while (it.hasNext()) {
                        IMMessageImpl next = it.next();
                        // An empty filter set places no restriction on that attribute, so only the
                        // non-empty sets narrow the result.
                        boolean z = CollectionUtil.isEmpty(hashSet) || hashSet.contains(next.getFromAccount());
                        boolean z2 = CollectionUtil.isEmpty(hashSet2) || hashSet2.contains(V2NIMMessageType.typeOfValue(next.getMsgTypeInner()));
                        boolean z3 = CollectionUtil.isEmpty(hashSet3) || hashSet3.contains(next.getSubtype());
                        if (z && z2 && z3) {
                            V2MessageModel model = MessageConverter.toModel(next);
                            // Every match is counted and grouped by conversation, but only the
                            // first limit matches are returned. For example, with limit 20 and 35
                            // matches, 20 models are returned while the conversation counts still
                            // add up to 35.
                            i4++;
                            if (i4 <= limit) {
                                arrayList6.add(model);
                            }
                            List<V2MessageModel> list2 = hashMap3.get(model.getConversationId());
                            if (list2 == null) {
                                list2 = new ArrayList<>();
                                hashMap3.put(model.getConversationId(), list2);
                            }
                            list2.add(model);
                        }
                    }
                    list = arrayList6;
                }
                // Without a conversation id, hits are grouped by conversation in the order of each
                // conversation's first hit.
                if (TextUtils.isEmpty(v2NIMMessageSearchExParams.getConversationId())) {
                    // Group the hits by conversation, keeping the order of the first hit
                    LinkedHashMap<String, ConversationHits> linkedHashMap = new LinkedHashMap<>();
                    for (V2MessageModel model : list) {
                        String conversationId = model.getConversationId();
                        ConversationHits conversationHits = linkedHashMap.get(conversationId);
                        if (conversationHits == null) {
                            conversationHits = new ConversationHits(conversationId, new ArrayList<>());
                            linkedHashMap.put(conversationId, conversationHits);
                        }
                        conversationHits.getMessages().add(model);
                    }
                    for (String conversationId : linkedHashMap.keySet()) {
                        ConversationHits conversationHits = linkedHashMap.get(conversationId);
                        if (conversationHits == null) {
                            continue;
                        }
                        int count;
                        if (CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getSenderAccountIds()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageTypes()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageSubtypes())) {
                            // Costs one count query per conversation on the page. It reuses every
                            // search parameter and substitutes only the conversation id.
                            count = acquireSearcher.count(buildExQuery(copyParams(v2NIMMessageSearchExParams).withConversationId(conversationId).build(), j2, j3));
                            NimLogger.debug(this.tag, "querySession true true " + conversationId + " count= " + count);
                        } else {
                            count = hashMap3.get(conversationId).size();
                            // The total is the sum over conversations that appear in the returned
                            // page. With filters, it starts from 0 rather than from an index
                            // count.
                            i += count;
                            NimLogger.debug(this.tag, "querySession true false " + conversationId + " count= " + count);
                        }
                        conversationHits.setCount(count);
                    }
                    arrayList3.addAll(linkedHashMap.values());
                } else {
                    String conversationId = v2NIMMessageSearchExParams.getConversationId();
                    int count;
                    if (CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getSenderAccountIds()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageTypes()) && CollectionUtil.isEmpty(v2NIMMessageSearchExParams.getMessageSubtypes())) {
                        count = acquireSearcher.count(buildExQuery(copyParams(v2NIMMessageSearchExParams).withConversationId(conversationId).build(), j2, j3));
                        NimLogger.debug(this.tag, "querySession false true " + conversationId + " count= " + count);
                    } else {
                        // With filters, the count covers all filtered matches in this
                        // conversation, including those beyond the limit.
                        count = hashMap3.containsKey(conversationId) ? hashMap3.get(conversationId).size() : 0;
                        i += count;
                        NimLogger.debug(this.tag, "querySession false false " + conversationId + " count= " + count);
                    }
                    NimLogger.debug(this.tag, "querySession " + conversationId + " count= " + count);
                    ConversationHits conversationHits = new ConversationHits(conversationId, list);
                    conversationHits.setCount(count);
                    arrayList3.add(conversationHits);
                }
                // The cursor moves only when the page is non-empty. An empty page leaves it
                // unchanged, so the returned seqId repeats the previous one.
                if (list.size() > 0) {
                    V2MessageModel v2MessageModel = list.get(list.size() - 1);
                    // The stored ScoreDoc is looked up by message id in a map keyed by record
                    // dataid. The continuation therefore depends on those two ids agreeing.
                    this.lastSearchAfter = new Pair<>(v2MessageModel.getMessageId(), hashMap2.get(v2MessageModel.getMessageId()));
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
                this.searcherManager.release(acquireSearcher);
            } catch (Throwable th2) {
                NimLogger.error(this.tag, "searchManager release error, e=" + th2.getMessage(), th2);
            }
        }
        // On any exception, whatever conversations and total were gathered so far are returned
        // along with the current cursor.
        return new SearchResult(i, arrayList3, this.lastSearchAfter.first.longValue());
    }

    /**
     * Copies every field so a caller can override just one of them, here the conversation id,
     * without altering the original parameters.
     */
    private static V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder copyParams(V2NIMMessageSearchExParams v2NIMMessageSearchExParams) {
        return V2NIMMessageSearchExParams.V2NIMMessageSearchExParamsBuilder.builder().withConversationId(v2NIMMessageSearchExParams.getConversationId()).withKeywordList(v2NIMMessageSearchExParams.getKeywordList()).withKeywordMatchType(v2NIMMessageSearchExParams.getKeywordMatchType()).withSenderAccountIds(v2NIMMessageSearchExParams.getSenderAccountIds()).withMessageTypes(v2NIMMessageSearchExParams.getMessageTypes()).withMessageSubtypes(v2NIMMessageSearchExParams.getMessageSubtypes()).withSearchStartTime(v2NIMMessageSearchExParams.getSearchStartTime()).withSearchTimePeriod(v2NIMMessageSearchExParams.getSearchTimePeriod()).withLimit(v2NIMMessageSearchExParams.getLimit()).withSearchDirection(v2NIMMessageSearchExParams.getDirection()).withSearchStrategy(v2NIMMessageSearchExParams.getStrategy()).withPageToken(v2NIMMessageSearchExParams.getPageToken());
    }

    /**
     * j is the upper and j2 the lower time bound, both inclusive. With one keyword, or with the
     * ADD match type, every keyword must match; otherwise any single keyword suffices. Within one
     * keyword, every token must match.
     */
    private BooleanQuery buildExQuery(V2NIMMessageSearchExParams v2NIMMessageSearchExParams, long j, long j2) throws ParseException {
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        if (!TextUtils.isEmpty(v2NIMMessageSearchExParams.getConversationId())) {
            String conversationId = v2NIMMessageSearchExParams.getConversationId();
            V2NIMConversationType conversationType = V2NIMConversationIdUtil.conversationType(conversationId);
            String conversationTargetId = V2NIMConversationIdUtil.conversationTargetId(conversationId);
            builder.add(new TermQuery(new Term(IndexFields.ID, SearchKeyUtil.buildKey(MessageConverter.toSessionType(conversationType), conversationTargetId))), BooleanClause.Occur.FILTER);
        }
        builder.add(new TermQuery(new Term(IndexFields.TYPE, Long.valueOf(65536L).toString())), BooleanClause.Occur.FILTER);
        builder.add(NumericRangeQuery.newLongRange(IndexFields.TIME, j2, j, true, true), BooleanClause.Occur.MUST);
        List<String> keywordList = v2NIMMessageSearchExParams.getKeywordList();
        if (keywordList != null && !keywordList.isEmpty()) {
            BooleanQuery.Builder builder2 = new BooleanQuery.Builder();
            BooleanClause.Occur occur = BooleanClause.Occur.SHOULD;
            if (keywordList.size() == 1 || v2NIMMessageSearchExParams.getKeywordMatchType() == V2NIMSearchKeywordMathType.V2NIM_SEARCH_KEYWORD_MATH_TYPE_ADD) {
                occur = BooleanClause.Occur.MUST;
            }
            for (String str : keywordList) {
                BooleanQuery.Builder builder3 = new BooleanQuery.Builder();
                ArrayList<Pair<String, Boolean>> tokenize = QueryTokenizer.getInstance().tokenize(str);
                Iterator<Pair<String, Boolean>> it = tokenize.iterator();
                while (it.hasNext()) {
                    Pair<String, Boolean> next = it.next();
                    if (next.second.booleanValue()) {
                        builder3.add(buildPhraseQuery(next.first), BooleanClause.Occur.MUST);
                    } else {
                        builder3.add(new PrefixQuery(new Term(IndexFields.CONTENT, next.first)), BooleanClause.Occur.MUST);
                    }
                }
                builder2.add(builder3.build(), occur);
            }
            builder.add(builder2.build(), BooleanClause.Occur.MUST);
        }
        return builder.build();
    }

    @Nullable
    public synchronized List<NIMIndexRecord> querySessionPage(long j, String str, String str2, int i, int i2) {
        List<NIMIndexRecord> list = null;
        int i3 = i;
        if (i <= 0) {
            i3 = 1;
        }
        if (i2 <= 0) {
            i2 = 10000;
        }
        Sort buildSort = buildSort();
        IndexSearcher acquireSearcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySessionPage keyword=" + str + ", pageIndex=" + i3 + ", pageSize=" + i2);
            BooleanQuery query = buildQuery(j, str, str2);
            // The anchor search and the page search run on the same acquired searcher, so both see
            // the same snapshot of the index.
            if (acquireSearcher != null) {
                ScoreDoc pageAnchor = getPageAnchor(i3, i2, query, buildSort, acquireSearcher);
                list = toRecords(acquireSearcher.searchAfter(pageAnchor, query, i2, buildSort, false, false), acquireSearcher);
            }
        } catch (ParseException e2) {
            NimLogger.error(this.tag, "querySessionPage parse error", e2);
        } catch (IOException e3) {
            NimLogger.error(this.tag, "querySessionPage error", e3);
        } finally {
            try {
                if (acquireSearcher != null) {
                    this.searcherManager.release(acquireSearcher);
                }
            } catch (IOException e) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
            }
        }
        return list;
    }

    @Nullable
    public synchronized List<NIMIndexRecord> querySessionNextPage(long j, String str, String str2, NIMIndexRecord nIMIndexRecord, int i) {
        int i2;
        ScoreDoc scoreDoc;
        if (i <= 0) {
            i2 = 10000;
        } else {
            i2 = i;
        }
        Sort buildSort = buildSort();
        List<NIMIndexRecord> list = null;
        if (nIMIndexRecord != null && nIMIndexRecord.doc != null) {
            scoreDoc = (ScoreDoc) nIMIndexRecord.doc;
        } else {
            scoreDoc = null;
        }
        IndexSearcher acquireSearcher = acquireSearcher();
        try {
            NimLogger.info(this.tag, "querySessionNextPage keyword=" + str);
            BooleanQuery query = buildQuery(j, str, str2);
            if (acquireSearcher != null) {
                list = toRecords(acquireSearcher.searchAfter(scoreDoc, query, i2, buildSort, false, false), acquireSearcher);
            }
        } catch (ParseException e2) {
            e2.printStackTrace();
            NimLogger.error(this.tag, "querySessionNextPage parse error", e2);
        } catch (IOException e3) {
            e3.printStackTrace();
            NimLogger.error(this.tag, "querySessionNextPage error", e3);
        } finally {
            try {
                if (acquireSearcher != null) {
                    this.searcherManager.release(acquireSearcher);
                }
            } catch (IOException e) {
                NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
            }
        }
        return list;
    }

    /**
     * Searches with Integer.MAX_VALUE only to read totalHits. Returns 0 when the searcher is
     * missing or the query fails.
     */
    public synchronized int querySessionMatchCount(long j, String str, String str2) {
        int i2 = 0;
        IndexSearcher acquireSearcher = acquireSearcher();
        try {
            BooleanQuery buildQuery = buildQuery(j, str, str2);
            if (acquireSearcher != null) {
                TopDocs search = acquireSearcher.search(buildQuery, Integer.MAX_VALUE);
                i2 = search.totalHits;
                if (LogConfig.isEnabled()) {
                    Log.i(this.tag, "total match count=" + search.totalHits);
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
                if (acquireSearcher != null) {
                    this.searcherManager.release(acquireSearcher);
                }
            } catch (IOException e) {
                if (LogConfig.isEnabled()) {
                    NimLogger.error(this.tag, "searchManager release error, e=" + e.getMessage(), e);
                }
            }
        }
        return i2;
    }

    /**
     * Returns the last hit before the requested page, or null for the first page.
     */
    @Nullable
    private ScoreDoc getPageAnchor(int i, int i2, BooleanQuery booleanQuery, Sort sort, IndexSearcher indexSearcher) throws IOException {
        if (i == 1) {
            return null;
        }
        int i3 = i2 * (i - 1);
        TopDocs search = indexSearcher.search(booleanQuery, i3, sort, false, false);
        int i4 = search.totalHits;
        if (i3 > i4) {
            i3 = i4;
        }
        if (i3 <= 0) {
            return null;
        }
        return search.scoreDocs[i3 - 1];
    }

    @Nullable
    private List<NIMIndexRecord> toRecords(TopDocs topDocs, IndexSearcher indexSearcher) throws IOException {
        if (topDocs == null) {
            return null;
        }
        ArrayList<NIMIndexRecord> arrayList = new ArrayList<>(topDocs.scoreDocs.length);
        for (ScoreDoc scoreDoc : topDocs.scoreDocs) {
            NIMIndexRecord record = IndexDocumentConverter.toRecord(indexSearcher.doc(scoreDoc.doc), scoreDoc);
            arrayList.add(record);
        }
        return arrayList;
    }

    /**
     * Builds one term per character with slop 0. For example, "abc" matches only where a, b and c
     * are consecutive single-character terms in the content field.
     */
    private PhraseQuery buildPhraseQuery(String str) {
        PhraseQuery.Builder builder = new PhraseQuery.Builder();
        builder.setSlop(0);
        for (int i = 0; i < str.length(); i++) {
            builder.add(new Term(IndexFields.CONTENT, str.charAt(i) + ""));
        }
        return builder.build();
    }
}
