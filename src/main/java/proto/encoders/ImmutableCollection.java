/*
 * Adds to AbstractCollection a bulk copy that fills an array by walking the iterator.
 */
package proto.encoders;

import java.util.AbstractCollection;

/**
 * Read-only collection: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    /**
     * Copies the elements into dest from index 0 and returns how many were copied.
     */
    public int copyIntoArray(Object[] dest) {
        int count = 0;
        for (Object element : this) {
            // dest needs at least size() slots, or this throws ArrayIndexOutOfBoundsException;
            // slots past the returned count stay untouched.
            dest[count++] = element;
        }
        return count;
    }
}
