/*
 * Records a start time at construction and, through setResult, an outcome and end time, then
 * flattens them into a report map.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * Something timed from construction until setResult.
 */
abstract class TimeConsumingOperation {

  /**
   * Taken once per instance, so reusing an object keeps measuring from its creation.
   */
  val startTime: Long = System.currentTimeMillis()

  var endTime: Long = 0
    private set

  private var code = 0

  private var message: String? = null

  private var data: String? = null

  open fun setResult(
    code: Int,
    msg: String? = null,
    data: String? = null,
    time: Long = System.currentTimeMillis()
  ): TimeConsumingOperation {
    this.code = code
    this.message = msg
    this.data = data
    // A caller-supplied time replaces the end; with start 1000 and end 1250 toMap reports a
    // duration of 250, and an end of 0 or less reports 0.
    endTime = time
    // Returns this so a result can be set and the operation handed on in one expression.
    return this
  }

  /**
   * A mutable map, so subclasses may add to it. The duration stays 0 until there is a result.
   */
  open fun toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>(
      "code" to code,
      "startTime" to startTime,
      "endTime" to endTime,
      "duration" to if (endTime > 0) endTime - startTime else 0L
    )
    map.putIfNotNull("message", message)
    map.putIfNotNull("data", data)
    return map
  }
}
