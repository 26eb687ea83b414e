/*
 * Null-tolerant collection helpers. The emptiness checks count null as empty, and convertList maps
 * a list through a Converter into a new list.
 */
package com.netease.nimlib.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    /**
     * Turns one value into another.
     */
    public interface Converter<F, T> {
        T transform(F f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Converts each element in order; a null list gives an empty one.
     */
    public static <F, T> List<T> convertList(List<F> list, Converter<F, T> converter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (F f : list) {
                // Each element, null included, goes to the converter in order. The result matches
                // the input's size and order, and is a fresh ArrayList the caller owns.
                result.add(converter.transform(f));
            }
        }
        return result;
    }
}
