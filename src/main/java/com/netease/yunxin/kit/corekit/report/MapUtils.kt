/*
 * Conditional puts that skip null values, and for strings also empty ones, leaving the map
 * untouched.
 */
package com.netease.yunxin.kit.corekit.report

internal fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
  if (value != null) {
    this[key] = value
  }
}

internal fun MutableMap<String, Any>.putIfNotEmpty(key: String, value: String?) {
  if (!value.isNullOrEmpty()) {
    this[key] = value
  }
}
