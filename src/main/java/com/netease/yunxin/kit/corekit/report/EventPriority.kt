/*
 * Three urgency levels declared lowest first, so ordinal and compareTo order rise with urgency.
 */
package com.netease.yunxin.kit.corekit.report

enum class EventPriority {
  LOW,
  NORMAL,
  HIGH
}
