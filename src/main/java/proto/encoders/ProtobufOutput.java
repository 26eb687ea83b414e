/*
 * Serializes one message's fields straight to an output stream, one add() call per field. Each
 * call looks up the field's tag, picks the wire type from the value's runtime type, and writes a
 * key varint and then the payload. Maps and values of other classes become nested messages.
 * writeMessage encodes them into a fresh ProtobufOutput over a byte buffer that shares the same
 * encoder map, so nesting recurses to any depth.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes fields as protobuf: whole numbers as varints, strings, map entries and nested values as
 * length-delimited fields. Nulls, zeros and empty strings are defaults and are not written. Every
 * int is written as a plain varint.
 */
public final class ProtobufOutput implements EncoderContext {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Field numbers 1 and 2 are the key and value of a protobuf map entry, the layout in which
     * each Map entry is written below.
     */
    public static final FieldSpec MAP_KEY =
            new FieldSpec("key", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT))));
    public static final FieldSpec MAP_VALUE =
            new FieldSpec("value", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT))));

    private static final int WIRE_VARINT = 0;
    private static final int WIRE_LENGTH_DELIMITED = 2;

    private final OutputStream out;
    private final Map<Class<?>, ValueEncoder> encoders;

    public ProtobufOutput(OutputStream out, Map<Class<?>, ValueEncoder> encoders) {
        this.out = out;
        this.encoders = encoders;
    }

    @Override
    public void add(FieldSpec field, Object value) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof ValueProvider) {
            value = ((ValueProvider) value).getValue();
        }
        // Every field must carry a ProtobufImpl under the Protobuf key; a field without one fails
        // here, before anything is written.
        int tag = ((ProtobufImpl) field.properties.get(Protobuf.class)).tag;
        // Only these four types take the varint path; Boolean, Float, Double and other numbers
        // fall through to the encoder lookup. Example: tag 3 with value 5 writes the key (3 << 3)
        // | 0 = 24, then 5.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            long number = ((Number) value).longValue();
            if (number != 0) {
                writeVarint((tag << 3) | WIRE_VARINT);
                writeVarint(number);
            }
        } else if (value instanceof CharSequence) {
            // Example: tag 1 with "hi" writes the key 10, which is (1 << 3) | 2, then the length
            // 2, then the two UTF-8 bytes.
            byte[] bytes = value.toString().getBytes(CHARSET);
            if (bytes.length != 0) {
                writeVarint((tag << 3) | WIRE_LENGTH_DELIMITED);
                writeVarint(bytes.length);
                out.write(bytes);
            }
        } else if (value instanceof Map) {
            // Each entry becomes its own nested message under the same tag, so an empty map writes
            // nothing.
            for (Object entry : ((Map) value).entrySet()) {
                writeMessage(tag, entry, MapEntryEncoder.MAP_ENTRY_ENCODER);
            }
        } else {
            // The lookup is by exact class, so a subclass of a registered class is not found.
            ValueEncoder encoder = encoders.get(value.getClass());
            writeMessage(tag, value, encoder != null ? encoder : MapEntryEncoder.UNSUPPORTED_ENCODER);
        }
    }

    // The value is encoded into a buffer first, since its length goes before its bytes.
    private void writeMessage(int tag, Object value, ValueEncoder encoder) throws IOException {
        // Unlike scalars, a nested value is always written, even when it encodes to zero bytes.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        encoder.encode(value, new ProtobufOutput(buffer, encoders));
        writeVarint((tag << 3) | WIRE_LENGTH_DELIMITED);
        writeVarint(buffer.size());
        buffer.writeTo(out);
    }

    // Seven bits per byte, lowest first; a negative number takes all ten bytes.
    private void writeVarint(long value) throws IOException {
        // Example: 300 gives (300 & 0x7F) | 0x80 = 0xAC; then 300 >>> 7 = 2 fits in seven bits and
        // is written as 0x02. The unsigned shift lets a negative value reach zero.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
