/*
 * Encodes values in one of two modes chosen at construction. Mode 0 writes a Map.Entry's key and
 * value under the MAP_KEY and MAP_VALUE field specs of ProtobufOutput. Any other mode rejects the
 * value with an EncoderException that names its class.
 */
package proto.encoders;

import encoding.EncoderContext;
import encoding.EncoderException;
import encoding.ValueEncoder;
import java.io.IOException;
import java.util.Map;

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
                EncoderContext context = (EncoderContext) target;
                context.add(ProtobufOutput.MAP_KEY, entry.getKey());
                context.add(ProtobufOutput.MAP_VALUE, entry.getValue());
                return;
            }
            // Every mode other than 0 lands here; obj must be non-null, since its class name is
            // read for the message.
            default: {
                EncoderContext context = (EncoderContext) target;
                throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
        }
    }
}
