// Stand-in for the quick-login Flutter plugin's UI config parser (not on Maven Central); its bodies are unknown: no-ops.
package com.netease.nis.quicklogin_flutter_plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public class UiConfigParser {
    public static void a(Context context, TextView textView, String maskNumber) {
    }

    public static void b(EventChannel.EventSink sink, int code, int extra) {
    }

    public static void c(Map<?, ?> config, EventChannel.EventSink sink, Context context, Activity activity, View view) {
    }
}
