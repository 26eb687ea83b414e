// Stand-in for the Flutter video player plugin's VideoPlayer: its dispose callback.
package io.flutter.plugins.videoplayer;

public class VideoPlayer {
    public interface DisposeHandler {
        void onDispose();
    }
}
