/*
 * Read-only lookup over an array laid out as key, value pairs, scanned in order on each get.
 */
package common;

import java.util.Objects;

/**
 * Map read from an array of keys and values in alternate slots: key, value, key, value...
 */
public final class BackingMap {
    private final Object[] alternatingKeysAndValues;

    public BackingMap(Object[] alternatingKeysAndValues) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
    }

    /**
     * Returns the value stored after the matching key, or null when no key matches.
     */
    public Object get(Object key) {
        // The bound stops before a trailing key with no value: with length 5, slots 0 and 2 are
        // checked and slot 4 is ignored. With duplicate keys, the first pair wins.
        for (int i = 0; i + 1 < alternatingKeysAndValues.length; i += 2) {
            // Objects.equals lets a null key match a null slot; a null result cannot tell a
            // missing key from a stored null.
            if (Objects.equals(alternatingKeysAndValues[i], key)) {
                return alternatingKeysAndValues[i + 1];
            }
        }
        return null;
    }
}
