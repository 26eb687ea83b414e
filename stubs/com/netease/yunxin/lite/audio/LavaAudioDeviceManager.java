// Stand-in for the RTC engine's audio device manager (not on Maven Central); its body is unknown: no-op.
package com.netease.yunxin.lite.audio;

public class LavaAudioDeviceManager {
    public static void b(LavaAudioDeviceManager manager) {
    }
}
