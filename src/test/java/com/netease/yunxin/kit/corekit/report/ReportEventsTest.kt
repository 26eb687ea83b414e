/*
 * Checks the map form of report events: the API call record, a stepped interval, module init
 * events and module user events built on a raw event.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.XKitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReportEventsTest {

    @Test
    fun apiEventCarriesItsParamsAndResult() {
        // The param with a null value is left out of the JSON, and the result is stored under
        // "code".
        val map = ApiEvent("send").addParam("a", 1).addParam("b", null).setResult(200).toMap()
        assertEquals("{\"a\":1}", map["params"])
        assertEquals(200, map["code"])
        assertEquals("send", map["methodName"])
        // Forcing an empty string keeps the JSON built from the params, while a non-empty string
        // replaces it as it stands.
        val forced = ApiEvent("f").addParam("a", 1).apply { setParamsForce("") }
        assertEquals("{\"a\":1}", forced.toMap()["params"])
        forced.setParamsForce("raw")
        assertEquals("raw", forced.toMap()["params"])
    }

    @Test
    fun intervalEventGivesTheResultToItsLastStep() {
        val event = IntervalEvent("login")
        val a = event.beginStep("a")
        event.beginStep("b")
        // Beginning a step that already exists returns that step rather than adding a new one.
        assertSame(a, event.beginStep("a"))
        // The end time is start + 5, so the duration is 5. The message goes only to the last step,
        // b, while step a keeps a null message and a duration of 0.
        event.setResult(0, "ok", null, event.startTime + 5)

        val map = event.toMap()
        assertEquals(5L, map["duration"])
        @Suppress("UNCHECKED_CAST")
        val steps = map["steps"] as List<Map<String, Any>>
        assertEquals(listOf(0, 1), steps.map { it["index"] })
        assertEquals(listOf("a", "b"), steps.map { it["name"] })
        assertEquals(listOf(null, "ok"), steps.map { it["message"] })
        assertEquals(0L, steps[0]["duration"])
    }

    @Test
    fun moduleEventsFallBackToTheDefaultKeyAndModuleKeysWin() {
        // A missing or empty module key falls back to the default key, and a non-empty module key
        // wins.
        assertEquals("def", ModuleInitEvent("def", ModuleInfo("m", "1")).toMap()["appKey"])
        assertEquals("def", ModuleInitEvent("def", ModuleInfo("m", "1", "")).toMap()["appKey"])
        assertEquals("mk", ModuleInitEvent("def", ModuleInfo("m", "1", "mk")).toMap()["appKey"])

        XKitUtils.init(RuntimeEnvironment.getApplication())
        val data = mapOf<String, Any>("component" to "x", "appKey" to "ek", "k" to 1)
        val raw = RawEvent("raw", EventPriority.HIGH, data)
        // The raw event returns the map it was given, not a copy.
        assertSame(data, raw.toMap())
        val map = ModuleUserEvent(ModuleInfo("m", "2", "mk"), "u", raw).toMap()
        // ModuleInfo overrides the component and appKey from the data, keeps the other data such
        // as k, and adds the version and userId.
        assertEquals(listOf("m", "2", "mk", 1, "u"), listOf("component", "version", "appKey", "k", "userId").map { map[it] })
        // The network type is one of five fixed names, whichever the test environment reports.
        assertTrue(map["networkType"] in setOf("WIFI", "MOBILE", "ETHERNET", "UNKNOWN", "NONE"))
        // An empty userId is left out of the map entirely.
        assertFalse("userId" in ModuleUserEvent(ModuleInfo("m", "2"), "", raw).toMap())
    }
}
