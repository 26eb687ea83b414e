/*
 * Checks that ApplicationInfoProvider and DeviceInfoProvider report the package id, label and
 * version name of the Robolectric application, and a device id together with the platform name.
 * XKitUtils is initialised with that application before either provider is read.
 */
package com.netease.yunxin.kit.corekit.report

import android.content.Context
import com.netease.yunxin.kit.common.utils.XKitUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PropertyProvidersTest {

    @Test
    fun applicationAndDeviceInfo() {
        val app = RuntimeEnvironment.getApplication()
        XKitUtils.init(app)
        val appInfo = ApplicationInfoProvider.provideProperties()
        assertEquals(app.packageName, appInfo["packageId"])
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), appInfo["appName"])
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, appInfo["appVer"])

        val device = DeviceInfoProvider.provideProperties()
        // The device id is stored in the "xkit_device" preferences, and the provider must report
        // that stored value.
        val stored = app.getSharedPreferences("xkit_device", Context.MODE_PRIVATE).getString("deviceId", null)
        assertEquals(stored, device["deviceId"])
        // The stored id must be 36 characters long.
        assertEquals(36, stored!!.length)
        assertEquals("Android", device["platform"])
    }
}
