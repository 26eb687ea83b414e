/*
 * Checks that XKitHighAvailableService gives domain info only for the app key it was initialised
 * with. Any key gets code -1 before init, and other keys still get -1 after it. The initialised
 * key gets code 0 with an empty data map.
 */
package com.netease.yunxin.kit.xkitbase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XKitHighAvailableServiceTest {

    // The native state is process-wide, so the whole life cycle is one test.
    @Test
    fun domainInfoOnlyForTheInitialisedKey() {
        assertEquals(-1, XKitHighAvailableService.getAvailableDomainInfo("k").code)
        assertTrue(XKitHighAvailableService.init(XKitHAInitConfig("k")))
        val info = XKitHighAvailableService.getAvailableDomainInfo("k")
        assertEquals(0, info.code)
        assertEquals(emptyMap<String, Any?>(), info.data)
        assertEquals(-1, XKitHighAvailableService.getAvailableDomainInfo("other").code)
    }
}
