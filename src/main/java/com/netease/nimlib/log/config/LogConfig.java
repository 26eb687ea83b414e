/*
 * Exposes a static logging switch that is true from class load; isEnabled reads it.
 */
package com.netease.nimlib.log.config;

public final class LogConfig {
    private static boolean enabled = true;

    private LogConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
