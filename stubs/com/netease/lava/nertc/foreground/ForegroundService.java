// Stand-in for the RTC engine's foreground service (not on Maven Central): a plain Service.
package com.netease.lava.nertc.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
