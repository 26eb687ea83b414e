/*
 * Static helpers that create notification channels, set their importance, sound, lights,
 * vibration, badge and description, and build notifications bound to a channel. A channel is set
 * up with these setters after construction and must then be registered with NotificationManager by
 * the caller. The platform ignores most later changes to a registered channel, so the setters have
 * to run before registration. Three preset channels pair with three descriptions: normal at
 * default importance, important at high, and silent at low.
 */
package com.huawei.hms.framework.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;

public abstract class NotificationChannelUtils {
    public static void setPushChannelId(Notification.Builder notificationBuilder) {
        // Uses the same fixed id as createPushChannel, so a notification built here lands in that
        // channel once it is registered.
        notificationBuilder.setChannelId("HwPushChannelID");
    }

    public static void applyColorized(Notification.Builder builder, boolean colorized) {
        builder.setColorized(colorized);
    }

    public static void setGreenLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }

    public static NotificationChannel createPushChannel(String name) {
        return new NotificationChannel("HwPushChannelID", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createHighPriorityChannel(String channelId, CharSequence name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setChannelSoundNone(NotificationChannel channel, AudioAttributes attributes) {
        // Passing a null sound URI mutes the channel while keeping the given audio attributes.
        channel.setSound(null, attributes);
    }

    public static NotificationChannel createSilentChannel(String channelId) {
        // Display names and descriptions in these presets are hard-coded literals, so users see
        // the same text whatever the device language.
        return new NotificationChannel(channelId, "静默通知", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setNormalMessageDescription(NotificationChannel channel) {
        channel.setDescription("普通消息通知");
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel createImportantChannel(String channelId) {
        return new NotificationChannel(channelId, "重要消息", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setImportantDescription(NotificationChannel channel) {
        channel.setDescription("重要消息通知（响铃并震动）");
    }

    public static void setSilentDescription(NotificationChannel channel) {
        channel.setDescription("免打扰或重复通知（无提示）");
    }

    public static NotificationChannel createNormalChannel(String channelId) {
        return new NotificationChannel(channelId, "普通消息", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableChannelLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void disableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void hideChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
