// Stand-in for the media player's Bundleable (obfuscated, an Android library): a marker.
package G0;

public interface h {
}
