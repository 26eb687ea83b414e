// Stand-in for the camera library's CameraX: the type only.
package androidx.camera.core;

public class CameraX {
}
