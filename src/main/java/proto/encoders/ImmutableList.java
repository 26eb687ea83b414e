/*
 * Adds to AbstractList a bulk copy that reads by index instead of through an iterator.
 */
package proto.encoders;

import java.util.AbstractList;

/**
 * Read-only list: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableList extends AbstractList {
    /**
     * Copies the elements into dest from index 0 and returns how many were copied.
     */
    public int copyIntoArray(Object[] dest) {
        // size() is read once. A dest shorter than that throws ArrayIndexOutOfBoundsException
        // partway, after the earlier slots are already written.
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }
}
