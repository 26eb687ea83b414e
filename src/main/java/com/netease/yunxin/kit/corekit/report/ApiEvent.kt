/*
 * Records one API call as a high-priority report event. The start time is fixed when the object is
 * built, setResult stamps the end time and duration, and toMap flattens everything into a property
 * map. Parameters come either from addParam and setParams as a map that Gson serializes to JSON,
 * or from a ready-made string given to setParamsForce, which wins when it is non-empty.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson

internal class ApiEvent(val methodName: String) : Event {

  override val eventId: String = "XKit_API_Event"

  override val priority: EventPriority = EventPriority.HIGH

  private val startTime: Long = System.currentTimeMillis()

  private var endTime: Long = 0

  private var duration: Long = 0

  private var code = 0

  private var msg: String? = null

  private val params = mutableMapOf<String, Any>()

  private var privateParams: String? = null

  var userId: String? = null

  var id1: String? = null

  var id2: String? = null

  var extension: String? = null

  /**
   * Null values are skipped rather than stored, so callers can chain calls without checking first.
   */
  fun addParam(key: String, value: Any?): ApiEvent {
    if (value != null) {
      params[key] = value
    }
    return this
  }

  fun setParams(params: Map<String, Any>): ApiEvent {
    this.params.clear()
    this.params.putAll(params)
    return this
  }

  fun setParamsForce(params: String) {
    privateParams = params
  }

  /**
   * Until this runs, endTime and duration stay 0. For example, a start of 1000 and a result at
   * 1250 gives a duration of 250; calling it again recomputes both from the same startTime.
   */
  fun setResult(code: Int, msg: String? = null): ApiEvent {
    this.code = code
    this.msg = msg
    endTime = System.currentTimeMillis()
    duration = endTime - startTime
    return this
  }

  override fun toMap(): Map<String, Any> {
    val properties = mutableMapOf<String, Any>()
    properties["code"] = code
    properties["startTime"] = startTime
    properties["endTime"] = endTime
    properties["duration"] = duration
    // timeStamp repeats startTime, not the moment the map is built.
    properties["timeStamp"] = startTime
    properties["methodName"] = methodName
    properties.putIfNotNull("userId", userId)
    properties.putIfNotNull("id1", id1)
    properties.putIfNotNull("id2", id2)
    properties.putIfNotNull("extension", extension)
    properties.putIfNotNull("message", msg)
    // If neither the string nor the map has content, the "params" key is left out entirely.
    if (!privateParams.isNullOrEmpty()) {
      properties["params"] = privateParams!!
    } else if (params.isNotEmpty()) {
      properties["params"] = Gson().toJson(params)
    }
    return properties
  }
}
