/*
 * Describes the reporting component and flattens it into a property map.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * The reporting component; a null or empty appKey leaves the default app key in force.
 */
data class ModuleInfo(val moduleName: String, val moduleVersion: String, val appKey: String? = null) {

  fun toMap(): Map<String, Any> {
    // The component and version keys are always present; appKey is added only when it is non-null
    // and non-empty.
    val map = mutableMapOf<String, Any>("component" to moduleName, "version" to moduleVersion)
    map.putIfNotEmpty("appKey", appKey)
    return map
  }
}
