// Stand-in for the media player's BandwidthMeter (obfuscated, an Android library): the type only.
package G1;

public interface f {
}
