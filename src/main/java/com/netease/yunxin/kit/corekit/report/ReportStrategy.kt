/*
 * Decides whether an event may be reported for one app key, using a strategy fetched from a remote
 * config endpoint. ensureStrategyReady must run before the fetched strategy takes effect; until
 * then, or if every attempt fails, the built-in default applies. shouldReportEvent reads whatever
 * strategy is current at the moment it is called.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson
import com.netease.yunxin.kit.xkitbase.XKitLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean

internal class ReportStrategy(val appKey: String) {

  companion object {
    private const val ONLINE_URL = "https://report-config.example/report_conf"
    private const val TEST_URL = "https://report-config-qa.example/report_conf"
    private const val MAX_RETRY = 3
    private val DEFAULT = Strategy(false)
  }

  /**
   * Public and mutable, so it can also be replaced from outside the fetch.
   */
  var strategy: Strategy = DEFAULT

  private val initialized = AtomicBoolean(false)

  suspend fun ensureStrategyReady() {
    // Only the first caller performs the fetch. Later or concurrent callers return at once, even
    // while that fetch is still running, and a failed fetch is never attempted again.
    if (!initialized.compareAndSet(false, true)) return
    val request = Request.Builder()
      .url(ONLINE_URL)
      .method("GET", null)
      .addHeader("appKey", appKey)
      .addHeader("platform", "Android")
      .build()
    val client = OkHttpClient.Builder()
      .build()
    var result: Strategy? = null
    // At most 3 attempts, waiting 2 s after the first failure and 4 s after the second. A status
    // other than 200, an empty body, or any exception caught by runCatching counts as a failure.
    for (count in 1 .. MAX_RETRY) {
      result = runCatching {
        withContext(Dispatchers.IO) {
          val response = client.newCall(request).execute()
          val data = response.body?.string()
          XKitLog.d("XKitReporter", "Get report strategy: appKey=${appKey}, code=${response.code}, data=${data}")
          if (response.code == HttpURLConnection.HTTP_OK && !data.isNullOrEmpty()) {
            Gson().fromJson(data, Strategy::class.java)
          } else {
            null
          }
        }
      }.getOrNull()
      if (result != null) break
      if (count < MAX_RETRY) {  // retry
        delay(count * 2000L)
      }

    }
    // On total failure the strategy already in place is kept.
    if (result != null) {
      strategy = result
    }
    XKitLog.d("XKitReporter", "Use report strategy: appKey=${appKey}, strategy=${strategy}")
  }

  /**
   * An event passes only if the strategy is enabled, the app key matches this instance's key, the
   * flag for its priority is on, the component is not blacklisted, and it is whitelisted. For
   * example, a HIGH event with highPriorityEnabled false is rejected before either list is
   * checked.
   */
  fun shouldReportEvent(appKey: String, component: String, priority: EventPriority): Boolean {
    fun hitPriority() =
      priority == EventPriority.LOW && strategy.lowPriorityEnabled
          || priority == EventPriority.NORMAL && strategy.normalPriorityEnabled
          || priority == EventPriority.HIGH && strategy.highPriorityEnabled

    if (!strategy.enabled || (this.appKey != appKey) || !hitPriority()) return false
    return if (strategy.inBlacklist(component)) {  // not allowed component
      false
    } else {
      strategy.inWhitelist(component)
    }
  }
}
