// Stand-in for the media player's BinarySearchSeeker.SeekTimestampConverter (obfuscated, an Android library).
package L0;

public interface c {
    long timeUsToTargetTime(long timeUs);
}
