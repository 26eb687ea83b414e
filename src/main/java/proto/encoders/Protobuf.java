package proto.encoders;

/**
 * Marks a field's protobuf settings; ProtobufImpl carries its tag and int encoding.
 */
public @interface Protobuf {
}
