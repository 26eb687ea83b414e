/*
 * Single-method source of a property map whose values are non-null by type.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * Supplies properties shared by every event, such as the app's or the device's.
 */
interface EventPropertyProvider {

  fun provideProperties(): Map<String, Any>
}
