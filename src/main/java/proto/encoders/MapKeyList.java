/*
 * Presents a collection whose membership test consults a BackingMap, while copying and iteration
 * delegate to a backing list.
 */
package proto.encoders;

import common.BackingMap;
import java.util.Iterator;

public final class MapKeyList extends ImmutableCollection {
    public final transient BackingMap map;
    public final transient ImmutableList backingList;

    public MapKeyList(BackingMap map, ImmutableValueList backingList) {
        this.map = map;
        this.backingList = backingList;
    }

    @Override
    public int copyIntoArray(Object[] dest) {
        return this.backingList.copyIntoArray(dest);
    }

    @Override
    public boolean contains(Object object) {
        // An element counts as contained when, and only when, the map returns a non-null value for
        // it.
        return this.map.get(object) != null;
    }

    @Override
    public Iterator iterator() {
        return this.backingList.listIterator(0);
    }

    @Override
    public int size() {
        // Throws NullPointerException if map is null; the size is fixed at 1, matching the single
        // element of ImmutableValueList.
        this.map.getClass();
        return 1;
    }
}
