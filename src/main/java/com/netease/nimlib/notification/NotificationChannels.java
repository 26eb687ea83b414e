/*
 * Static helpers wrap Android notification-channel calls from API 26 onward, plus two unrelated
 * API 26 wrappers for starting a foreground service and clipping a canvas. Callers build a channel
 * with a factory, may adjust it with the description, mute or group helpers, and then register it
 * with a NotificationManager themselves. The getters and the delete helper work on channels
 * already held by the manager, looked up by the same fixed ID strings the factories use.
 */
package com.netease.nimlib.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;

public abstract class NotificationChannels {
    public static NotificationChannel createMessageChannel001(CharSequence name) {
        return new NotificationChannel("nim_message_channel_001", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createMessageChannel002(CharSequence name) {
        // Channel 002 uses IMPORTANCE_LOW (no sound), unlike 001, 003 and 004, which use
        // IMPORTANCE_DEFAULT.
        return new NotificationChannel("nim_message_channel_002", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createMessageChannel003(CharSequence name) {
        return new NotificationChannel("nim_message_channel_003", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createMessageChannel004(CharSequence name) {
        return new NotificationChannel("nim_message_channel_004", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Unlike the other factories, the caller supplies the ID and the user-visible name is fixed;
     * IMPORTANCE_HIGH lets these notifications make sound and appear as heads-up banners.
     */
    public static NotificationChannel createCallChannel(String channelId) {
        return new NotificationChannel(channelId, "CallChannel", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The parameter is the user-visible name, not the ID, which is fixed; IMPORTANCE_LOW makes
     * this call channel silent, unlike createCallChannel.
     */
    public static NotificationChannel createCallChannel01(String name) {
        return new NotificationChannel("notification_channel_id_call_01", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Channel description");
    }

    /**
     * Android ignores sound changes on a channel that is already registered, so this only takes
     * effect before the channel is created with the manager.
     */
    public static void muteChannel(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    /**
     * Returns null when no channel with this ID has been registered yet; the same holds for each
     * getter below.
     */
    public static NotificationChannel getMessageChannel001(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("nim_message_channel_001");
    }

    public static NotificationChannel getMessageChannel002(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("nim_message_channel_002");
    }

    public static NotificationChannel getMessageChannel003(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("nim_message_channel_003");
    }

    public static NotificationChannel getMessageChannel004(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("nim_message_channel_004");
    }

    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("default");
    }

    public static NotificationChannel getVivoPushChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("vivo_push_channel");
    }

    /**
     * The group ID "CallGroupId" must stay equal to the one set in setCallChannelGroup, or
     * channels will point at a group that was never created.
     */
    public static NotificationChannelGroup createCallChannelGroup() {
        return new NotificationChannelGroup("CallGroupId", "CallGroup");
    }

    public static void setCallChannelGroup(NotificationChannel notificationChannel) {
        notificationChannel.setGroup("CallGroupId");
    }

    public static void deleteDefaultChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("default");
    }

    /**
     * The started service must call startForeground shortly afterwards, or the system stops it.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Removes the path's area from the current clip, so later drawing skips that region.
     */
    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
