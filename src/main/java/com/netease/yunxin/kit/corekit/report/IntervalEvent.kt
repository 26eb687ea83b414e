/*
 * Times an operation broken into named steps kept in insertion order. beginStep hands back the
 * existing step for a repeated name instead of restarting it. setResult applies to the most
 * recently added step as well as to the whole operation, and toMap appends the steps as a list of
 * maps.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalEvent(override val eventId: String, override val priority: EventPriority = EventPriority.NORMAL) : TimeConsumingOperation(), Event  {

  private val steps = linkedMapOf<String, IntervalStep>()

  fun beginStep(name: String) : IntervalStep {
    if (steps.containsKey(name)) {
      return steps[name]!!
    }
    val step = IntervalStep(name)
    steps[name] = step
    return step
  }

  /**
   * Returns the last step by insertion. Beginning an existing name again does not move that step,
   * because it is never re-inserted.
   */
  fun currentStep(): IntervalStep? {
    return steps.values.lastOrNull()
  }

  fun getStep(name: String): IntervalStep? {
    return steps[name]
  }

  override fun setResult(
    code: Int,
    msg: String?,
    data: String?,
    time: Long
  ): TimeConsumingOperation {
    currentStep()?.setResult(code, msg, data, time)
    return super.setResult(code, msg, data, time)
  }

  @Suppress("UNCHECKED_CAST")
  override fun toMap(): Map<String, Any> {
    // The parent's map is cast and extended in place with a "steps" entry.
    val map = super.toMap() as MutableMap<String, Any>
    if (steps.isNotEmpty()) {
      val stepsData = mutableListOf<Map<String, Any>>()
      steps.values.forEachIndexed { index, step ->
        val stepData = step.toMap() as MutableMap<String, Any>
        // Position in insertion order, so the first step added gets 0.
        stepData["index"] = index
        stepsData.add(stepData)
      }
      map["steps"] = stepsData.toList()
    }
    return map
  }
}
