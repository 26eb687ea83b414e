// Stand-in for the media player's MediaCodecUtil.MediaCodecListCompat (obfuscated, an Android library).
package X0;

import android.media.MediaCodecInfo;

public interface t_2 {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean c(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
