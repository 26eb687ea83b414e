/*
 * Singleton encoder whose static block builds Protobuf tag annotations 1 and 2, each with DEFAULT
 * encoding, for B_2 helpers. encode checks the value with ObjectChecks, then casts the target to
 * EncoderContext.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import support.ObjectChecks;

public final class StubEncoderB1 implements ValueEncoder {
    public static final StubEncoderB1 INSTANCE = new StubEncoderB1();

    static {
        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
