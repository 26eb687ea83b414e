// Stand-in for the media player's ExoTrackSelection (obfuscated, an Android library).
package E1;

public interface q_2 extends app.dispatch.TrackSelection {
}
