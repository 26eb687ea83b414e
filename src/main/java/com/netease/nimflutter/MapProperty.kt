/*
 * A read-only property delegate that looks up the property's own name in a map. It returns orElse
 * when the map or the entry is missing or null, and caches the first result it resolves.
 */
package com.netease.nimflutter

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class MapProperty<T: Any>(private val map: Map<String, Any?>?, private val orElse: T) : ReadOnlyProperty<Any?, T> {
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = (map?.get(property.name) ?: orElse) as T
        }
        return value!!
    }
}
