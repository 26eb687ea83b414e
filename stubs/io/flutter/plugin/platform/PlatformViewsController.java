// Stand-in for the Flutter embedding's platform views controller; its obfuscated member's body is unknown: no-op.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public static void c(PlatformViewsController controller) {
    }
}
