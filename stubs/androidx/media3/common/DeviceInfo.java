// Stand-in for the media library's DeviceInfo: the type only.
package androidx.media3.common;

public class DeviceInfo {
}
