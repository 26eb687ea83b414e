/*
 * Singleton encoder whose static block builds a single Protobuf tag annotation (tag 1, DEFAULT)
 * for B_2 helpers. encode checks the value with ObjectChecks, then casts the target.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import support.ObjectChecks;

public final class StubEncoderB2 implements ValueEncoder {
    public static final StubEncoderB2 INSTANCE = new StubEncoderB2();

    static {
        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
