/*
 * Holds a singleton encoder whose static block builds Protobuf tag annotations 1 through 3, each
 * with IntEncoding.DEFAULT, and passes each through B_2 helpers without storing anything. encode
 * first runs ObjectChecks.check on the value, then casts the target to EncoderContext.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import support.ObjectChecks;

public final class StubEncoderA0 implements ValueEncoder {
    public static final StubEncoderA0 INSTANCE = new StubEncoderA0();

    static {
        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
