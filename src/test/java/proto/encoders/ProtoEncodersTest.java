/*
 * Checks the protobuf encoders byte for byte. Each test writes into one shared
 * ByteArrayOutputStream through a ProtobufOutput. hex() returns what was written as lowercase hex
 * and then clears the stream, so each assert sees only the bytes since the one before. Expected
 * strings follow the protobuf wire format: a key of field number times eight plus wire type, then
 * either a varint or a length-prefixed body. The last tests cover the annotation value class and
 * list views that read alternate slots of a key-value array.
 */
package proto.encoders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import common.BackingMap;
import encoding.EncoderException;
import encoding.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ProtoEncodersTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * No encoders are registered here, so ctx can write scalars and maps but rejects other
     * objects. The nested-message case builds its own output with ImageMetadataEncoder registered.
     */
    private final ProtobufOutput ctx = new ProtobufOutput(out, Collections.emptyMap());

    private String hex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : out.toByteArray()) {
            // %02x keeps the leading zero, so every byte is exactly two characters: 0x0a prints as
            // 0a.
            sb.append(String.format("%02x", b));
        }
        out.reset();
        return sb.toString();
    }

    /**
     * Builds a provider that always returns the given int; ImageMetadata takes these for its
     * second and third fields.
     */
    private static ValueProvider number(int value) {
        return () -> value;
    }

    @Test
    public void imageMetadataIsWrittenAsSevenVarintFields() throws IOException {
        ImageMetadata meta = new ImageMetadata(150L, number(2), number(17), 1000, 640, 480, 90);
        ImageMetadataEncoder.INSTANCE.encode(meta, ctx);
        // All seven fields are non-zero, so keys 08 to 38 appear in field order. 150 becomes the
        // varint 96 01: the low seven bits with the continue bit set, then 1. Likewise 1000
        // becomes e8 07 and 90 becomes 5a.
        assertEquals("089601" + "1002" + "1811" + "20e807" + "288005" + "30e003" + "385a", hex());
    }

    @Test
    public void imageMetadataSkipsDefaultsAndWritesNegativeAndNestedValues() throws IOException {
        ImageMetadataEncoder.INSTANCE.encode(new ImageMetadata(null, number(1), null, null, 1, null, null), ctx);
        // Null fields are not written, so only field 2 (key 10) and field 5 (key 28) appear, each
        // holding 1.
        assertEquals("1001" + "2801", hex());
        ImageMetadataEncoder.INSTANCE.encode(new ImageMetadata(0L, number(0), number(3), 0, 0, 0, 0), ctx);
        // Zeros are skipped too, including the 0 returned by a provider, so only field 3 holding 3
        // remains.
        assertEquals("1803", hex());
        ImageMetadataEncoder.INSTANCE.encode(new ImageMetadata(null, null, null, null, null, null, -1), ctx);
        // -1 is sign-extended to 64 bits, so its varint takes ten bytes: nine ff bytes, then 01.
        assertEquals("38ffffffffffffffffff01", hex());

        Map<Class<?>, ValueEncoder> encoders = Collections.singletonMap(ImageMetadata.class, ImageMetadataEncoder.INSTANCE);
        new ProtobufOutput(out, encoders).add(ImageMetadataEncoder.IMAGE_BYTE_SIZE,
                new ImageMetadata(5L, null, null, null, null, null, null));
        // With an encoder registered, the metadata is written as a nested message. The key is 22
        // (field 4, wire type 2) and the length is 02, followed by inner field 1 holding 5,
        // written as 08 05.
        assertEquals("22020805", hex());
    }

    @Test
    public void mapEntriesAreWrittenAsKeyValueMessages() throws IOException {
        MapEntryEncoder.MAP_ENTRY_ENCODER.encode(new AbstractMap.SimpleEntry<>("k", "v"), ctx);
        // An entry becomes the key as field 1 and the value as field 2, each length-prefixed: 0a
        // 01 "k", then 12 01 "v".
        assertEquals("0a016b" + "120176", hex());
        ctx.add(ImageMetadataEncoder.IMAGE_FORMAT, Collections.singletonMap("a", 1));
        // A map given to add is written as one nested message per entry under that field. Here the
        // key is 1a with length 05, followed by the string key and the int value as a varint in
        // field 2.
        assertEquals("1a05" + "0a0161" + "1001", hex());
        MapEntryEncoder.MAP_ENTRY_ENCODER.encode(new AbstractMap.SimpleEntry<>("", "x"), ctx);
        // The empty key is a default value and is skipped, so only the value field is written.
        assertEquals("120178", hex());
    }

    @Test
    public void typesWithoutEncoderAreRejected() {
        // For a plain Object, the message names the value's runtime class. A null value fails with
        // NullPointerException instead. ctx, which has no registered encoders, rejects a plain
        // Object the same way.
        EncoderException e = assertThrows(EncoderException.class,
                () -> MapEntryEncoder.UNSUPPORTED_ENCODER.encode(new Object(), ctx));
        assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
        assertThrows(NullPointerException.class, () -> MapEntryEncoder.UNSUPPORTED_ENCODER.encode(null, ctx));
        assertThrows(EncoderException.class, () -> ctx.add(ProtobufOutput.MAP_VALUE, new Object()));
        // None of these failures writes any bytes first.
        assertEquals(0, out.size());
    }

    @Test
    public void protobufImplComparesByTagAndEncoding() {
        ProtobufImpl one = new ProtobufImpl(1, IntEncoding.DEFAULT);
        ProtobufImpl same = new ProtobufImpl(1, IntEncoding.DEFAULT);
        // Equality and hashCode depend on both the tag and the int encoding, so changing either
        // one breaks equality.
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        assertNotEquals(one, new ProtobufImpl(2, IntEncoding.DEFAULT));
        assertNotEquals(one, new ProtobufImpl(1, IntEncoding.SIGNED));
        assertFalse(one.equals(null));
        assertFalse(one.equals("x"));
        assertEquals(Protobuf.class, one.annotationType());
        assertEquals("@com.google.firebase.encoders.proto.Protobuf(tag=1intEncoding=DEFAULT)", one.toString());
    }

    @Test
    public void valueListAndKeyViewReadAlternateSlots() {
        Object[] kv = {"k", "v"};
        // The first argument picks which slot of each pair is read. With 1, index 0 reads kv[1];
        // the key view below uses 0 to read kv[0].
        ImmutableValueList values = new ImmutableValueList(1, kv);
        assertEquals("v", values.get(0));
        // One pair gives one element, so index 1 is out of range. A null value throws when read,
        // and the list refuses additions.
        assertThrows(IndexOutOfBoundsException.class, () -> values.get(1));
        assertThrows(NullPointerException.class, () -> new ImmutableValueList(1, new Object[] {"k", null}).get(0));
        assertThrows(UnsupportedOperationException.class, () -> values.add("w"));

        // contains looks only at keys, so "v" is not found. Iteration, size, toString and
        // copyIntoArray all see the single key "k".
        MapKeyList keys = new MapKeyList(new BackingMap(kv), new ImmutableValueList(0, kv));
        assertTrue(keys.contains("k"));
        assertFalse(keys.contains("v"));
        List<Object> seen = new ArrayList<>();
        for (Iterator<?> it = keys.iterator(); it.hasNext(); ) {
            seen.add(it.next());
        }
        assertEquals(Collections.singletonList("k"), seen);
        assertEquals(1, keys.size());
        assertEquals("[k]", keys.toString());
        Object[] dest = new Object[2];
        // It returns 1 for the one key copied into dest[0].
        assertEquals(1, keys.copyIntoArray(dest));
        assertEquals("k", dest[0]);
    }

    @Test
    public void stubEncodersBuildTheirTagsAndRejectTheirInput() {
        // Each of these encoders throws on the input given. A string or null value gives
        // NullPointerException, and a context that is not a ProtobufOutput gives
        // ClassCastException.
        assertThrows(NullPointerException.class, () -> StubEncoderA1.INSTANCE.encode("x", ctx));
        assertThrows(NullPointerException.class, () -> StubEncoderD2.INSTANCE.encode(null, ctx));
        assertThrows(ClassCastException.class, () -> StubEncoderE2.INSTANCE.encode("x", "notctx"));
    }
}
