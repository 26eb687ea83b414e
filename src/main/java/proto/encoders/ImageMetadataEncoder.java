/*
 * Serializes an ImageMetadata object into an EncoderContext as seven numbered fields. The static
 * block builds one FieldSpec per field. Each spec pairs a field name with a Protobuf tag
 * annotation (tags 1 through 7, each with IntEncoding.DEFAULT) that is passed through B_2 helpers.
 * encode casts its two arguments and writes the fields in tag order. The encoder holds no per-call
 * state, so callers share the single INSTANCE.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import java.io.IOException;

public final class ImageMetadataEncoder implements ValueEncoder {
    /**
     * Shared singleton, created first in the static block before the field specs it writes with.
     */
    public static final ImageMetadataEncoder INSTANCE;
    public static final FieldSpec DURATION_MS;
    public static final FieldSpec IMAGE_SOURCE;
    public static final FieldSpec IMAGE_FORMAT;
    public static final FieldSpec IMAGE_BYTE_SIZE;
    public static final FieldSpec IMAGE_WIDTH;
    public static final FieldSpec IMAGE_HEIGHT;
    public static final FieldSpec ROTATION_DEGREES;

    static {
        INSTANCE = new ImageMetadataEncoder();

        // Each spec carries a distinct tag, from 1 for durationMs up to 7 for rotationDegrees, and
        // encode writes them in that same order.
        DURATION_MS = new FieldSpec("durationMs", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT))));

        IMAGE_SOURCE = new FieldSpec("imageSource", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT))));

        IMAGE_FORMAT = new FieldSpec("imageFormat", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT))));

        IMAGE_BYTE_SIZE = new FieldSpec("imageByteSize", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT))));

        IMAGE_WIDTH = new FieldSpec("imageWidth", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(5, IntEncoding.DEFAULT))));

        IMAGE_HEIGHT = new FieldSpec("imageHeight", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(6, IntEncoding.DEFAULT))));

        ROTATION_DEGREES = new FieldSpec("rotationDegrees", B_2.g(B_2.e(Protobuf.class, new ProtobufImpl(7, IntEncoding.DEFAULT))));
    }

    @Override
    public void encode(final Object value, final Object target) throws IOException {
        // Both casts throw ClassCastException unless the caller passes an ImageMetadata value and
        // an EncoderContext target.
        final ImageMetadata metadata = (ImageMetadata) value;
        final EncoderContext context = (EncoderContext) target;
        context.add(ImageMetadataEncoder.DURATION_MS, metadata.durationMs);
        context.add(ImageMetadataEncoder.IMAGE_SOURCE, metadata.imageSource);
        context.add(ImageMetadataEncoder.IMAGE_FORMAT, metadata.imageFormat);
        context.add(ImageMetadataEncoder.IMAGE_BYTE_SIZE, metadata.imageByteSize);
        context.add(ImageMetadataEncoder.IMAGE_WIDTH, metadata.imageWidth);
        context.add(ImageMetadataEncoder.IMAGE_HEIGHT, metadata.imageHeight);
        context.add(ImageMetadataEncoder.ROTATION_DEGREES, metadata.rotationDegrees);
    }
}
