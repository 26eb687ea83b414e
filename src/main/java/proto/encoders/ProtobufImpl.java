/*
 * Implements the Protobuf annotation type as a plain value object that holds a field tag and an
 * IntEncoding, so tag annotations can be built at runtime. equals and hashCode both depend on the
 * tag and the encoding. Two instances with the same pair therefore compare equal and hash alike,
 * and toString renders the pair in annotation style.
 */
package proto.encoders;

public final class ProtobufImpl implements Protobuf {

    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufImpl(final int tag, final IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Protobuf)) {
            return false;
        }
        ProtobufImpl other = (ProtobufImpl) object;

        if (other.tag == tag && intEncoding.equals(other.intEncoding)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return (0xde0d66 ^ tag) +
                (0x79ad669e ^ intEncoding.hashCode());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@com.google.firebase.encoders.proto.Protobuf(");
        sb.append("tag=");
        sb.append(tag);
        sb.append("intEncoding=");
        sb.append(intEncoding);
        sb.append(')');
        return sb.toString();
    }
}
