// Stand-in for the media player's ExtractorInput (obfuscated, an Android library): the type only.
package L0;

public interface h {
}
