/*
 * Implementations supply the identity, urgency and properties a reporter reads; map values are
 * non-null by type.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * One thing to report: its id, how urgent it is, and its properties.
 */
interface Event {

  val eventId: String

  val priority: EventPriority

  fun toMap(): Map<String, Any>
}
