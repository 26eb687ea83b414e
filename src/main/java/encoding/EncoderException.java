/*
 * Unchecked, so encode paths may throw it without declaring it.
 */
package encoding;

/**
 * Thrown when a value cannot be encoded.
 */
public final class EncoderException extends RuntimeException {
    public EncoderException(String message) {
        super(message);
    }
}
