/*
 * Classifies the active network into one of five strings through the application context's
 * connectivity service.
 */
package com.netease.yunxin.kit.corekit.report

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netease.yunxin.kit.common.utils.XKitUtils

internal object NetworkTypeProvider {

  /**
   * The transport of the active network: WIFI, MOBILE, ETHERNET, UNKNOWN, or NONE without one.
   */
  fun getNetworkType(): String {
    val manager = XKitUtils.getApplicationContext()
      .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "UNKNOWN"
    // A null capabilities answer, as when there is no active network, yields NONE.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
    // The checks run in this order, so a network that reports both Wi-Fi and cellular transport is
    // reported as WIFI.
    return when {
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
      else -> "UNKNOWN"
    }
  }
}
