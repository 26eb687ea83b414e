/*
 * Base of the built lists. builder() returns a new, empty FixedListBuilder on each call.
 */
package collect;

import java.util.AbstractList;

/**
 * A list that cannot be changed once built.
 */
public abstract class FixedList extends AbstractList<Object> {
    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }
}
