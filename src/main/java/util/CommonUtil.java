/*
 * Static arithmetic and equality helpers in a class that cannot be instantiated.
 */
package util;

import java.util.Objects;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** n / d rounded up, for positive values. */
    public static int ceilDivide(int n, int d) {
        // Example: 7 and 3 give (7 + 2) / 3 = 3, while 6 and 3 give 8 / 3 = 2.
        return (n + d - 1) / d;
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls count as equal, and a single null does not.
        return Objects.equals(a, b);
    }
}
