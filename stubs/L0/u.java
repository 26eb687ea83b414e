// Stand-in for the media player's SeekMap (obfuscated, an Android library): the type only.
package L0;

public interface u {
}
