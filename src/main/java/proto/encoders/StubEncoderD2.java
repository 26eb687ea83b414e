/*
 * Holds a singleton encoder whose static block builds Protobuf tag annotations 3, 4 and 5, each
 * with IntEncoding.DEFAULT, and passes each through B_2 helpers. encode runs ObjectChecks.check on
 * the value, then casts the target to EncoderContext.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import support.ObjectChecks;

public final class StubEncoderD2 implements ValueEncoder {
    public static final StubEncoderD2 INSTANCE = new StubEncoderD2();

    static {
        // Numbering starts at tag 3 here, not 1.
        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(5, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
