/*
 * Integer encoding modes that a Protobuf tag annotation can carry.
 */
package proto.encoders;

public enum IntEncoding {

    DEFAULT,
    SIGNED,
    FIXED;
}
