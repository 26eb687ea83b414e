/*
 * Thin static wrappers over Android APIs. Two read the entries for one cell technology from a
 * SignalStrength, several add one audio usage each to a playback-capture configuration builder,
 * and one starts a foreground service with a fixed notification id. The capture helpers are meant
 * to be applied to a builder from createCaptureConfigBuilder. Each call adds its usage to the same
 * builder, so the captured set is every usage added before build is called.
 */
package com.huawei.hms.framework.common;

import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.telephony.SignalStrength;

import java.util.List;

public abstract class AudioSignalUtils {
    /**
     * Returns only the entries of the CDMA type, as an untyped List; the list is empty when the
     * signal holds no CDMA measurement.
     */
    public static List getCdmaSignalStrengths(SignalStrength sig) {
        return sig.getCellSignalStrengths(android.telephony.CellSignalStrengthCdma.class);
    }

    public static List getWcdmaSignalStrengths(SignalStrength sig) {
        return sig.getCellSignalStrengths(android.telephony.CellSignalStrengthWcdma.class);
    }

    public static void matchMediaUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
    }

    /**
     * Start here, then call any of the match helpers on the returned builder before building it;
     * the configuration is bound to this projection.
     */
    public static AudioPlaybackCaptureConfiguration.Builder createCaptureConfigBuilder(android.media.projection.MediaProjection mp) {
        return new AudioPlaybackCaptureConfiguration.Builder(mp);
    }

    public static void matchUnknownUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
    }

    public static void matchNavigationUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE);
    }

    public static void matchAccessibilityUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY);
    }

    public static void startForegroundWithNotification(com.netease.lava.nertc.foreground.ForegroundService fs, android.app.Notification notification) {
        // The notification id is a fixed constant, so calling this again on a running service
        // replaces its notification instead of adding a second one.
        fs.startForeground(65536, notification, 0);
    }

    public static void matchVoiceCommunicationUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION);
    }

    public static void matchNotificationRingtoneUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
    }

    public static void matchGameUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
    }

    public static void matchAssistantUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_ASSISTANT);
    }

    public static void matchAlarmUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_ALARM);
    }

    public static void doNothing() {
    }
}
