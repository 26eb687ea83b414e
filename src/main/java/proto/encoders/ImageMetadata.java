/*
 * Holds one image's metadata as immutable fields, each set once in the constructor.
 */
package proto.encoders;

/**
 * Image metadata written by ImageMetadataEncoder; source and format are written as their numbers.
 */
public final class ImageMetadata {
    /**
     * Every field is a boxed or reference type, so any of them can be null. If passed to
     * ProtobufOutput.add, a null is skipped and a zero number is left out as a default. The two
     * ValueProvider fields are replaced by their getValue() result before writing.
     */
    public final Long durationMs;
    public final ValueProvider imageSource;
    public final ValueProvider imageFormat;
    public final Integer imageByteSize;
    public final Integer imageWidth;
    public final Integer imageHeight;
    public final Integer rotationDegrees;

    public ImageMetadata(Long durationMs, ValueProvider imageSource, ValueProvider imageFormat,
            Integer imageByteSize, Integer imageWidth, Integer imageHeight, Integer rotationDegrees) {
        this.durationMs = durationMs;
        this.imageSource = imageSource;
        this.imageFormat = imageFormat;
        this.imageByteSize = imageByteSize;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.rotationDegrees = rotationDegrees;
    }
}
