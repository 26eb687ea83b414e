/*
 * Builds the "init" report for one module from its fields. The module's own appKey is used unless
 * it is null or empty, otherwise defaultAppKey. The timestamp is taken when toMap runs.
 */
package com.netease.yunxin.kit.corekit.report

internal class ModuleInitEvent(private val defaultAppKey: String, private val moduleInfo: ModuleInfo) : Event {

  override val eventId: String = "init"

  override val priority: EventPriority = EventPriority.NORMAL

  override fun toMap(): Map<String, Any> {
    return buildMap {
      putAll(moduleInfo.toMap())
      this["appKey"] = if (!moduleInfo.appKey.isNullOrEmpty()) moduleInfo.appKey else defaultAppKey
      this["reportType"] = "init"
      this["platform"] = "Android"
      this["timeStamp"] = System.currentTimeMillis()
    }
  }
}
