package com.netease.yunxin.flutter.plugins.callkit;

/**
 * The call kit's Flutter plugin. The static methods complete the replies of the events sent
 * through Pigeon's CallKitEventSink; the reply carries no value, so there is nothing to do.
 */
public class CallKitPlatform {
    public static void x(Void unused) {
    }

    public static void z(Void unused) {
    }

    public static void v(Void unused) {
    }

    public static void t(Void unused) {
    }

    public static void A(Void unused) {
    }

    public static void D(Void unused) {
    }

    public static void w(Void unused) {
    }
}
