/*
 * Gives one id per install. The first read of value needs XKitUtils.init to have run; it loads the
 * id from private preferences, or makes a random UUID and saves it there.
 */
package com.netease.yunxin.kit.corekit

import android.content.Context
import com.netease.yunxin.kit.common.utils.XKitUtils
import java.util.UUID

/**
 * A random id made on first use and kept in the app's preferences, so it stays the same across
 * runs.
 */
object XKitDeviceId {

    private const val PREFS = "xkit_device"
    private const val KEY = "deviceId"

    val value: String by lazy {
        val prefs = XKitUtils.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            // apply saves in the background, so the new id is returned without waiting for the
            // write.
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
