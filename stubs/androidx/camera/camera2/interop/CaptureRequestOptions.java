// Stand-in for the camera library's CaptureRequestOptions (its builder's obfuscated option copier); body unknown: answers false.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

public class CaptureRequestOptions {
    public static class Builder {
        public static boolean a(Builder builder, Config options, Config.Option option) {
            return false;
        }
    }
}
