/*
 * Server reporting switches per priority, plus component block and allow lists with a lookup for
 * each.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * The server's report settings. Every field has a default, so Gson builds it through the no-arg
 * constructor and missing fields keep their defaults.
 */
data class Strategy(
  val enabled: Boolean = false,
  val lowPriorityEnabled: Boolean = false,
  val normalPriorityEnabled: Boolean = false,
  val highPriorityEnabled: Boolean = false,
  val blacklist: List<String>? = null,
  val whitelist: List<String>? = null
) {

  /**
   * A null blacklist blocks nothing; comparing with true turns the null from the safe call into
   * false.
   */
  fun inBlacklist(component: String): Boolean = blacklist?.contains(component) == true

  /**
   * A missing or empty whitelist lets every component through.
   */
  fun inWhitelist(component: String): Boolean = whitelist.isNullOrEmpty() || component in whitelist
}
