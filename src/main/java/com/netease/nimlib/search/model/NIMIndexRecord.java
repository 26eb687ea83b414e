/*
 * Plain mutable record with public fields, filled by the index converter. count stays 0 and doc
 * stays null unless the grouped or per-hit conversion sets them.
 */
package com.netease.nimlib.search.model;

/**
 * One indexed record. count is the hit count of its group (grouped queries only); doc is the
 * ScoreDoc it was found by, the cursor for the next page.
 */
public class NIMIndexRecord {
    public long type;
    public String id;
    public long time;
    public long dataid;
    public String content;
    public int count;
    public Object doc;
}
