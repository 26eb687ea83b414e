/*
 * Wraps Guava's element-index check and returns the index unchanged when it is valid, for example
 * index 2 with size 3.
 */
package common;

import com.google.common.base.Preconditions;

public final class Checks {
    private Checks() {
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size.
     */
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
