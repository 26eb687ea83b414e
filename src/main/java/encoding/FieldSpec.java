/*
 * Immutable pairing of a name with a raw map; the map is stored as passed, not copied.
 */
package encoding;

import java.util.Map;

/**
 * A field's name and its annotations, keyed by annotation type.
 */
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
