// Stand-in for the media library's Player: the types only.
package androidx.media3.common;

public interface Player {
    class Commands {
    }
}
