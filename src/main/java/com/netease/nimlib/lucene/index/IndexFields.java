/*
 * One set of field names shared by the writing and reading sides, so both agree. Renaming one
 * stops reads from finding documents written under the old name.
 */
package com.netease.nimlib.lucene.index;

/**
 * Field names of an indexed record.
 */
final class IndexFields {
    static final String ID = "id";
    static final String TYPE = "type";
    static final String TIME = "time";
    static final String CONTENT = "content";
    static final String DATA_ID = "dataid";

    private IndexFields() {
    }
}
