// Stand-in for the call kit UI plugin's method handler (not on Maven Central); its body is unknown.
package com.netease.yunxin.flutter.plugins.callkit.ui;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class CallKitUIHandler {
    public static void a(CallKitUIHandler handler, MethodCall call, MethodChannel.Result result) {
    }
}
