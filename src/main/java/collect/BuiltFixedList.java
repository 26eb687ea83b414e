/*
 * Read-only list over an array. get and size read the array directly, while AbstractList's add,
 * set and remove throw UnsupportedOperationException; only code in collect can construct one.
 */
package collect;

public final class BuiltFixedList extends FixedList {
    private final Object[] items;

    BuiltFixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
