/*
 * Single-method contract for supplying an int value.
 */
package proto.encoders;

public interface ValueProvider {
    int getValue();
}
