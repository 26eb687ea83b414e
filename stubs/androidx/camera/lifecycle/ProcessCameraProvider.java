// Stand-in for the camera library's ProcessCameraProvider (its obfuscated init lambda); body unknown: answers null.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ProcessCameraProvider {
    public static Object c(ProcessCameraProvider provider, CameraX cameraX, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
