package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.util.HashMap;
import support.ObjectChecks;

/**
 * Shared single instance. Loading the class builds tag annotations 1 to 4, all with DEFAULT int
 * encoding.
 */
public final class StubEncoderD0 implements ValueEncoder {
    public static final StubEncoderD0 INSTANCE = new StubEncoderD0();

    static {
        // Tags ascend from 1, and each tag gets its own map.
        HashMap hashMap = B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT));
        B_2.l(hashMap);

        HashMap hashMap2 = B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT));
        B_2.l(hashMap2);

        HashMap hashMap3 = B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT));
        B_2.l(hashMap3);

        HashMap hashMap4 = B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT));
        B_2.l(hashMap4);
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
