/*
 * Each call adds three new plugin instances to the given engine's plugin registry, in the listed
 * order, and keeps no state between calls.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins with the engine; FlutterActivity calls it when it configures the
 * engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new video.VideoRenderPlugin());
        flutterEngine.getPlugins().add(new i5.a_2());
        flutterEngine.getPlugins().add(new com.netease.yunxin.flutter.plugins.callkit.CallKitPlatform());
    }
}
