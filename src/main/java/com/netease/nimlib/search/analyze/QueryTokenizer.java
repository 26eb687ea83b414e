/*
 * Tokenizes a search keyword with StandardTokenizer and LowerCaseFilter, then merges runs of
 * touching CJK tokens so callers can search them as phrases. The shared instance holds no state,
 * and every tokenize call builds and closes its own token stream.
 */
package com.netease.nimlib.search.analyze;

import android.util.Pair;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;
import org.apache.lucene.analysis.tokenattributes.TypeAttribute;

/**
 * Splits a keyword the way the index does (StandardTokenizer, lowercased). Adjacent Han or
 * Hiragana characters join into one phrase (true); every other token is a word (false).
 */
public final class QueryTokenizer {
    /**
     * The type names StandardTokenizer gives to Han and Hiragana tokens, read from its TOKEN_TYPES
     * table.
     */
    private static final String IDEOGRAPHIC = StandardTokenizer.TOKEN_TYPES[StandardTokenizer.IDEOGRAPHIC];
    private static final String HIRAGANA = StandardTokenizer.TOKEN_TYPES[StandardTokenizer.HIRAGANA];
    private static final QueryTokenizer INSTANCE = new QueryTokenizer();

    private QueryTokenizer() {
    }

    public static QueryTokenizer getInstance() {
        return INSTANCE;
    }

    public ArrayList<Pair<String, Boolean>> tokenize(String text) {
        ArrayList<Pair<String, Boolean>> tokens = new ArrayList<>();
        StandardTokenizer tokenizer = new StandardTokenizer();
        tokenizer.setReader(new StringReader(text));
        try (TokenStream stream = new LowerCaseFilter(tokenizer)) {
            CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
            OffsetAttribute offset = stream.addAttribute(OffsetAttribute.class);
            TypeAttribute type = stream.addAttribute(TypeAttribute.class);
            // Calling reset before the first incrementToken, and end after the last, follows the
            // TokenStream contract. try-with-resources then closes the filter and the tokenizer
            // under it.
            stream.reset();
            StringBuilder phrase = new StringBuilder();
            // End offset of the phrase's last character; it is -1 while no phrase has started.
            int phraseEnd = -1;
            while (stream.incrementToken()) {
                boolean cjk = IDEOGRAPHIC.equals(type.type()) || HIRAGANA.equals(type.type());
                // A pending phrase is flushed before a non-CJK token, or before a CJK token that
                // does not start where the phrase ended. Example: "中文 ab 字" gives ("中文", true),
                // ("ab", false), ("字", true), because the spaces break adjacency.
                if (phrase.length() > 0 && !(cjk && offset.startOffset() == phraseEnd)) {
                    tokens.add(new Pair<>(phrase.toString(), true));
                    phrase.setLength(0);
                }
                if (cjk) {
                    // Copies only the first length() characters, since buffer() can hold stale
                    // characters past the term.
                    phrase.append(term.buffer(), 0, term.length());
                    phraseEnd = offset.endOffset();
                } else {
                    tokens.add(new Pair<>(term.toString(), false));
                }
            }
            if (phrase.length() > 0) {
                tokens.add(new Pair<>(phrase.toString(), true));
            }
            stream.end();
        } catch (IOException e) {
            // Rethrown unchecked so callers need not handle IOException.
            throw new UncheckedIOException(e);
        }
        return tokens;
    }
}
