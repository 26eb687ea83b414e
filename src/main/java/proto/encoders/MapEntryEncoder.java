package proto.encoders;

import encoding.EncoderContext;
import encoding.EncoderException;
import encoding.ValueEncoder;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * One class with two behaviours picked by mode. Mode 0 writes a map entry, and any other mode
 * rejects the object outright.
 */
public final class MapEntryEncoder implements ValueEncoder {
    public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    public static final MapEntryEncoder UNSUPPORTED_ENCODER = new MapEntryEncoder(1);
    public final int mode;

    public MapEntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public void encode(Object obj, Object target) throws IOException {
        switch (this.mode) {
            case 0: {
                Map.Entry entry = (Map.Entry) obj;
                EncoderContext e1 = (EncoderContext) target;
                Charset charset = ProtobufOutput.CHARSET;
                Object key = entry.getKey();
                // The key is added before the value, under MAP_KEY and MAP_VALUE respectively.
                e1.add(ProtobufOutput.MAP_KEY, key);
                e1.add(ProtobufOutput.MAP_VALUE, entry.getValue());
                return;
            }
            default: {
                EncoderContext e1 = (EncoderContext) target;
                // Every mode other than 0 throws. A null obj throws NullPointerException instead
                // of the EncoderException.
                throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
        }
    }
}
