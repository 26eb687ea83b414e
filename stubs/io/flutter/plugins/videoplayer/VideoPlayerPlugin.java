// Stand-in for the Flutter video player plugin (its obfuscated dispose lambda); body unknown: no-op.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BinaryMessenger;

public class VideoPlayerPlugin {
    public static void g(BinaryMessenger messenger, String handle) {
    }
}
