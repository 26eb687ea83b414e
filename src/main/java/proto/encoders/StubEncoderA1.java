package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.util.HashMap;
import support.ObjectChecks;

/**
 * Shared single instance. The static block builds ten tag annotations when the class first loads.
 */
public final class StubEncoderA1 implements ValueEncoder {
    public static final StubEncoderA1 INSTANCE = new StubEncoderA1();

    static {
        // Tags run 1 through 10 in order, each with DEFAULT int encoding and its own map. A new
        // field takes the next number, 11, so no existing tag shifts.
        HashMap hashMap = B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT));
        B_2.l(hashMap);

        HashMap hashMap2 = B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT));
        B_2.l(hashMap2);

        HashMap hashMap3 = B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT));
        B_2.l(hashMap3);

        HashMap hashMap4 = B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT));
        B_2.l(hashMap4);

        HashMap hashMap5 = B_2.e(Protobuf.class, new ProtobufImpl(5, IntEncoding.DEFAULT));
        B_2.l(hashMap5);

        HashMap hashMap6 = B_2.e(Protobuf.class, new ProtobufImpl(6, IntEncoding.DEFAULT));
        B_2.l(hashMap6);

        HashMap hashMap7 = B_2.e(Protobuf.class, new ProtobufImpl(7, IntEncoding.DEFAULT));
        B_2.l(hashMap7);

        HashMap hashMap8 = B_2.e(Protobuf.class, new ProtobufImpl(8, IntEncoding.DEFAULT));
        B_2.l(hashMap8);

        HashMap hashMap9 = B_2.e(Protobuf.class, new ProtobufImpl(9, IntEncoding.DEFAULT));
        B_2.l(hashMap9);

        HashMap hashMap10 = B_2.e(Protobuf.class, new ProtobufImpl(10, IntEncoding.DEFAULT));
        B_2.l(hashMap10);
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
