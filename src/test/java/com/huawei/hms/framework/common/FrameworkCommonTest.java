/*
 * Runs the notification, foreground-service and audio-capture helpers against Robolectric's
 * Android classes. NotificationChannelUtils builds a notification and channels whose id, name and
 * importance are checked. AudioSignalUtils starts a service in the foreground, fills an
 * AudioPlaybackCaptureConfiguration.Builder through one match helper per usage, and filters a
 * SignalStrength's cell entries by kind. The capture test needs a MediaProjection, which it builds
 * around a proxy of the IMediaProjection interface.
 */
package com.huawei.hms.framework.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;
import com.netease.lava.nertc.foreground.ForegroundService;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class FrameworkCommonTest {

    @Test
    public void pushNotificationTargetsThePushChannel() {
        // The builder starts on the channel other. setPushChannelId must replace it, since the
        // built notification reports the push channel.
        Notification.Builder builder = NotificationChannelUtils.createNotificationBuilder(RuntimeEnvironment.getApplication(), "other");
        NotificationChannelUtils.setPushChannelId(builder);
        NotificationChannelUtils.applyColorized(builder, true);
        Notification notification = builder.build();
        // The channel id on the built notification equals the id of the channel from
        // createPushChannel, whatever name that channel gets.
        assertEquals(NotificationChannelUtils.createPushChannel("Push").getId(), notification.getChannelId());
        assertEquals("HwPushChannelID", notification.getChannelId());
        // applyColorized(builder, true) shows up as the colorized extra of the built notification.
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_COLORIZED));

        NotificationChannel important = NotificationChannelUtils.createImportantChannel("i");
        // The name is fixed and does not come from the argument i.
        assertEquals("重要消息", important.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, important.getImportance());
    }

    @Test
    public void foregroundServiceShowsItsNotificationUnderTheFixedId() {
        // create() runs the service's onCreate, so the helper receives a service that has been
        // created.
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        Notification notification = new Notification();
        AudioSignalUtils.startForegroundWithNotification(service, notification);
        // The id is fixed by the helper, not chosen by the caller, and the notification object is
        // passed through as it is.
        assertEquals(65536, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void captureConfigMatchesEveryUsageAndRefusesExclusion() {
        // Only canProjectAudio answers true. Every other boolean method gives false, int methods
        // give 0 and the rest give null, which is enough for the MediaProjection and the capture
        // builder used here.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? method.getName().equals("canProjectAudio")
                            : type == int.class ? 0 : null;
                });
        AudioPlaybackCaptureConfiguration.Builder builder = AudioSignalUtils.createCaptureConfigBuilder(
                new MediaProjection(RuntimeEnvironment.getApplication(), projection, null));
        AudioSignalUtils.matchMediaUsage(builder);
        AudioSignalUtils.matchUnknownUsage(builder);
        AudioSignalUtils.matchNavigationUsage(builder);
        AudioSignalUtils.matchAccessibilityUsage(builder);
        AudioSignalUtils.matchVoiceCommunicationUsage(builder);
        AudioSignalUtils.matchNotificationRingtoneUsage(builder);
        AudioSignalUtils.matchGameUsage(builder);
        AudioSignalUtils.matchAssistantUsage(builder);
        AudioSignalUtils.matchAlarmUsage(builder);
        // Nine helpers give nine distinct usages. The array is sorted so the check does not depend
        // on the order in which they were added.
        int[] usages = builder.build().getMatchingUsages();
        Arrays.sort(usages);
        assertArrayEquals(new int[] {0, 1, 2, 4, 6, 11, 12, 14, 16}, usages);
        // Once matching rules are set, adding an exclusion throws IllegalStateException instead of
        // mixing the two kinds of rule.
        assertThrows(IllegalStateException.class, () -> builder.excludeUsage(1));
    }

    @Test
    public void signalListsHoldOnlyTheirCellKind() {
        // A single CDMA entry, so the CDMA list must hold one item and the WCDMA list none.
        SignalStrength signal = SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(new CellSignalStrengthCdma(-75, -10, -80, -8, 8))).build();
        assertEquals(1, AudioSignalUtils.getCdmaSignalStrengths(signal).size());
        assertEquals(0, AudioSignalUtils.getWcdmaSignalStrengths(signal).size());
    }
}
