/*
 * Holds a singleton encoder whose static block builds Protobuf tag annotations 1 through 8, each
 * with IntEncoding.DEFAULT, and passes each through B_2 helpers without storing anything. encode
 * first runs ObjectChecks.check on the value, then casts the target to EncoderContext.
 */
package proto.encoders;

import com.netease.nimlib.session.B_2;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import support.ObjectChecks;

public final class StubEncoderE2 implements ValueEncoder {
    public static final StubEncoderE2 INSTANCE = new StubEncoderE2();

    static {
        // One call per tag, in ascending order; the block runs once, when the class is first
        // initialized.
        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(1, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(2, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(3, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(4, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(5, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(6, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(7, IntEncoding.DEFAULT)));

        B_2.l(B_2.e(Protobuf.class, new ProtobufImpl(8, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object target) {
        ObjectChecks.check(value);
        // The cast throws ClassCastException if the target is not an EncoderContext.
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
