/*
 * Both value and context are untyped, so each implementation casts what it expects.
 */
package encoding;

import java.io.IOException;

/**
 * Writes one value into the context it is handed.
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
