/*
 * Exposes a read-only list of exactly one element, read from a slot of a caller-supplied Object
 * array starting at a given offset.
 */
package proto.encoders;

import common.Checks;

public final class ImmutableValueList extends ImmutableList {
    public final transient Object[] values;
    public final transient int offset;
    public final transient int size;

    public ImmutableValueList(int offset, Object[] values) {
        this.values = values;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public Object get(int index) {
        Checks.checkElementIndex(index, this.size);
        // Reads at a stride of two from offset, so with offset 1, index 0 reads values[1].
        Object object = this.values[(index * 2) + this.offset];
        // getClass() throws NullPointerException if that slot holds null.
        object.getClass();
        return object;
    }

    @Override
    public int size() {
        return this.size;
    }
}
