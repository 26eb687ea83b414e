// Stand-in for a JSON library's linked map (obfuscated): an insertion-ordered map.
package R2;

import java.util.LinkedHashMap;

public class m extends LinkedHashMap<Object, Object> {
    /** Whether null values are allowed. */
    public final boolean a;

    public m(boolean allowNullValues) {
        this.a = allowNullValues;
    }
}
