/*
 * Supplies device id, model, manufacturer, OS release and a fixed "Android" platform tag. The map
 * is built lazily once and reused for every call.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.Build

import com.netease.yunxin.kit.corekit.XKitDeviceId

internal object DeviceInfoProvider : EventPropertyProvider {

  private val deviceInfo by lazy {
    buildMap {
      this["deviceId"] = XKitDeviceId.value
      this["model"] = Build.MODEL
      this["manufacturer"] = Build.MANUFACTURER
      this["osVer"] = Build.VERSION.RELEASE
      this["platform"] = "Android"
    }
  }

  override fun provideProperties(): Map<String, Any> {
    return deviceInfo
  }
}
