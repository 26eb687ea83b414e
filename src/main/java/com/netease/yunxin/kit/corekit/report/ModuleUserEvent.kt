/*
 * Wraps another event with module and user context and forwards its id and priority. Network type
 * is captured at construction. Later puts overwrite earlier keys, so module fields override the
 * wrapped event's.
 */
package com.netease.yunxin.kit.corekit.report

internal class ModuleUserEvent(val moduleInfo: ModuleInfo, private val userId: String?, private val event: Event) : Event {

  private val networkType: String = NetworkTypeProvider.getNetworkType()

  override val eventId: String
    get() = event.eventId

  override val priority: EventPriority
    get() = event.priority

  val appKey: String?
    get() = moduleInfo.appKey

  override fun toMap(): Map<String, Any> {
    return buildMap {
      putIfNotEmpty("userId", userId)
      this["networkType"] = networkType
      putAll(event.toMap())
      putAll(moduleInfo.toMap())
    }
  }
}
