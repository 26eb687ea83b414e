/*
 * Checks under Robolectric the channel helpers of NotificationChannels. They should build channels
 * with the expected importance, description, sound and group, and find them again through the
 * NotificationManager once registered. startForegroundService should pass its intent on to the
 * context as a service start. The call group is registered before the channels that refer to it.
 */
package com.netease.nimlib.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.netease.lava.nertc.foreground.ForegroundService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelsAreRegisteredLookedUpAndDeleted() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message channel gets its description and is muted before registration. The
        // registered copy then shows importance 3, the set description and no sound.
        NotificationChannel message = NotificationChannels.createMessageChannel001("Messages");
        NotificationChannels.setChannelDescription(message);
        NotificationChannels.muteChannel(message);
        NotificationChannel call = NotificationChannels.createCallChannel("call");
        NotificationChannels.setCallChannelGroup(call);
        nm.createNotificationChannelGroup(NotificationChannels.createCallChannelGroup());
        nm.createNotificationChannels(Arrays.asList(message, NotificationChannels.createMessageChannel002("Quiet"), call,
                new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT)));

        NotificationChannel registered = NotificationChannels.getMessageChannel001(nm);
        assertEquals(3, registered.getImportance());
        assertEquals("Channel description", registered.getDescription());
        assertNull(registered.getSound());
        assertEquals(2, NotificationChannels.getMessageChannel002(nm).getImportance());
        // The call channel is looked up directly by its id, and it carries the group CallGroupId
        // and importance 4.
        NotificationChannel registeredCall = nm.getNotificationChannel("call");
        assertEquals("CallGroupId", registeredCall.getGroup());
        assertEquals(4, registeredCall.getImportance());

        // Removes the channel registered under the id default, so the lookup that follows gives
        // null.
        NotificationChannels.deleteDefaultChannel(nm);
        assertNull(NotificationChannels.getDefaultChannel(nm));
    }

    @Test
    public void foregroundServiceStartIsRequested() {
        Intent intent = new Intent(app, ForegroundService.class);
        NotificationChannels.startForegroundService(app, intent);
        // Robolectric records started services, so finding the very same intent object shows it
        // was passed through as given.
        assertSame(intent, shadowOf(app).getNextStartedService());
    }
}
