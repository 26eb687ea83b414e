package com.netease.yunxin.kit.xkitbase

/**
 * Handed to the native service as JSON by XKitHighAvailableService.init.
 */
data class XKitHAInitConfig(
    val appKey: String,
    val serverType: Int = XKitHighAvailableService.SERVER_TYPE_ONLINE
)
