/*
 * Names one timed step and adds that name under the key "name" to the timing map built by
 * TimeConsumingOperation.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalStep(val name: String) : TimeConsumingOperation() {

  @Suppress("UNCHECKED_CAST")
  override fun toMap(): Map<String, Any> {
    val map = super.toMap() as MutableMap<String, Any>
    map["name"] = name
    return map
  }
}
