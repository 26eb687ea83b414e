/*
 * Collects items in insertion order. build copies them into a new array, so items added after
 * build leave lists already built unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class FixedListBuilder {
    private final List<Object> items = new ArrayList<>();

    public FixedListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public BuiltFixedList build() {
        return new BuiltFixedList(items.toArray());
    }
}
