// Stand-in for the quick-login Flutter plugin's UI config parser (not on Maven Central); its bodies are unknown: no-ops.
package com.netease.nis.quicklogin_flutter_plugin;

import android.content.Context;
import android.widget.TextView;

import io.flutter.plugin.common.EventChannel;

public class UiConfigParser {
    public static void a(Context context, TextView textView, String maskNumber) {
    }

    public static void b(EventChannel.EventSink sink, int code, int extra) {
    }
}
