/*
 * Supplies package id, app label and version name as event properties. They are read from the
 * package manager once, on first use, and the same cached map is returned after that.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.XKitUtils

internal object ApplicationInfoProvider : EventPropertyProvider {

  /**
   * If getPackageInfo throws, the lazy value stays uninitialized, so the next access tries again.
   */
  private val applicationInfo by lazy {
    val context = XKitUtils.getApplicationContext()
    val pkgName = context.packageName
    val pkgManager = context.packageManager
    val pkgInfo = pkgManager.getPackageInfo(pkgName, 0)
    buildMap {
      this["packageId"] = pkgName
      this["appName"] = context.applicationInfo.loadLabel(pkgManager).toString()
      this["appVer"] = pkgInfo.versionName
    }
  }

  override fun provideProperties(): Map<String, Any> {
    return applicationInfo
  }
}
