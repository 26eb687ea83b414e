package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import java.io.IOException;
import java.util.HashMap;

/**
 * Writes an ImageMetadata as seven fields, durationMs through rotationDegrees, tagged 1 to 7 in
 * declaration order.
 */
public final class ImageMetadataEncoder implements ValueEncoder {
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

        // Each FieldSpec pairs a field name with its own tag annotation built from a fresh map.
        // Renumbering a tag changes which number that field is written under. A new field should
        // take tag 8 so no existing field moves.
        final HashMap hashMap = B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT));
        DURATION_MS = new FieldSpec("durationMs", B_2.g(hashMap));

        final HashMap hashMap2 = B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT));
        IMAGE_SOURCE = new FieldSpec("imageSource", B_2.g(hashMap2));

        final HashMap hashMap3 = B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT));
        IMAGE_FORMAT = new FieldSpec("imageFormat", B_2.g(hashMap3));

        final HashMap hashMap4 = B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT));
        IMAGE_BYTE_SIZE = new FieldSpec("imageByteSize", B_2.g(hashMap4));

        final HashMap hashMap5 = B_2.e(Protobuf.class, new ProtobufImpl(5, IntEncoding.DEFAULT));
        IMAGE_WIDTH = new FieldSpec("imageWidth", B_2.g(hashMap5));

        final HashMap hashMap6 = B_2.e(Protobuf.class, new ProtobufImpl(6, IntEncoding.DEFAULT));
        IMAGE_HEIGHT = new FieldSpec("imageHeight", B_2.g(hashMap6));

        final HashMap hashMap7 = B_2.e(Protobuf.class, new ProtobufImpl(7, IntEncoding.DEFAULT));
        ROTATION_DEGREES = new FieldSpec("rotationDegrees", B_2.g(hashMap7));
    }

    @Override
    public void encode(final Object n, final Object o) throws IOException {
        final ImageMetadata metadata1 = (ImageMetadata) n;
        final EncoderContext e1 = (EncoderContext) o;
        Long value = metadata1.durationMs;
        // Fields are added in tag order, 1 through 7, and each is passed on as read from the
        // metadata.
        e1.add(ImageMetadataEncoder.DURATION_MS, value);
        e1.add(ImageMetadataEncoder.IMAGE_SOURCE, metadata1.imageSource);
        e1.add(ImageMetadataEncoder.IMAGE_FORMAT, metadata1.imageFormat);
        e1.add(ImageMetadataEncoder.IMAGE_BYTE_SIZE, metadata1.imageByteSize);
        e1.add(ImageMetadataEncoder.IMAGE_WIDTH, metadata1.imageWidth);
        e1.add(ImageMetadataEncoder.IMAGE_HEIGHT, metadata1.imageHeight);
        e1.add(ImageMetadataEncoder.ROTATION_DEGREES, metadata1.rotationDegrees);
    }
}
