/*
 * Maps NIMIndexRecord objects to Lucene documents and back, using the IndexFields names. Every
 * field is stored, so fromDocument can rebuild a record from a hit; toRecord then adds the hit's
 * ScoreDoc, and toGroupedRecord adds the group count. type and dataid travel as decimal strings
 * and are parsed back with Long.parseLong.
 */
package com.netease.nimlib.lucene.index;

import com.netease.nimlib.search.model.NIMIndexRecord;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.LongField;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.util.BytesRef;

/**
 * Turns records into documents and back. The ID doc values serve grouping, the TIME doc values
 * the newest-first sort.
 */
final class IndexDocumentConverter {
    private IndexDocumentConverter() {
    }

    static Document toDocument(NIMIndexRecord record) {
        Document document = new Document();
        // The StringField indexes id as one stored, untokenized term for exact matching. The doc
        // values field beside it shares the name but is a separate column.
        document.add(new StringField(IndexFields.ID, record.id, Field.Store.YES));
        document.add(new SortedDocValuesField(IndexFields.ID, new BytesRef(record.id)));
        document.add(new StringField(IndexFields.TYPE, Long.toString(record.type), Field.Store.YES));
        // LongField stores time and indexes it for numeric queries. fromDocument reads this stored
        // value back, not the doc values copy.
        document.add(new LongField(IndexFields.TIME, record.time, Field.Store.YES));
        document.add(new NumericDocValuesField(IndexFields.TIME, record.time));
        document.add(new StringField(IndexFields.DATA_ID, Long.toString(record.dataid), Field.Store.YES));
        // Only content is a TextField, so only content is tokenized by the analyzer; the other
        // fields match only as whole values.
        document.add(new TextField(IndexFields.CONTENT, record.content, Field.Store.YES));
        return document;
    }

    static NIMIndexRecord toRecord(Document document, ScoreDoc scoreDoc) {
        NIMIndexRecord record = fromDocument(document);
        record.doc = scoreDoc;
        return record;
    }

    static NIMIndexRecord toGroupedRecord(Document document, int count) {
        NIMIndexRecord record = fromDocument(document);
        record.count = count;
        return record;
    }

    private static NIMIndexRecord fromDocument(Document document) {
        NIMIndexRecord record = new NIMIndexRecord();
        // Long.parseLong throws NumberFormatException when type or dataid is absent, because get
        // then returns null.
        record.type = Long.parseLong(document.get(IndexFields.TYPE));
        record.id = document.get(IndexFields.ID);
        record.time = document.getField(IndexFields.TIME).numericValue().longValue();
        record.dataid = Long.parseLong(document.get(IndexFields.DATA_ID));
        record.content = document.get(IndexFields.CONTENT);
        return record;
    }
}
