/*
 * add may throw IOException, so writing a single field can fail partway through a value.
 */
package encoding;

import java.io.IOException;

/**
 * Receives the fields of the value being encoded, one add per field.
 */
public interface EncoderContext {
    void add(FieldSpec field, Object value) throws IOException;
}
