/*
 * Checks MapProperty as a delegate. It reads the value stored under the property's name and falls
 * back to the default when the map or the value is missing. It keeps the first value read even
 * after the map changes. A value of the wrong type throws ClassCastException when the property is
 * read.
 */
package com.netease.nimflutter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MapPropertyTest {
    private class Args(map: Map<String, Any?>?) {
        val name: String by MapProperty(map, "none")
    }

    @Test
    fun readsTheValueNamedLikeTheProperty() {
        assertEquals("bob", Args(mapOf("name" to "bob")).name)
    }

    @Test
    fun missingValuesFallBackAndTheFirstReadIsKept() {
        assertEquals("none", Args(mapOf("other" to "x")).name)
        assertEquals("none", Args(mapOf("name" to null)).name)
        assertEquals("none", Args(null).name)

        val map = mutableMapOf<String, Any?>("name" to "bob")
        val args = Args(map)
        assertEquals("bob", args.name)
        map["name"] = "eve"
        assertEquals("bob", args.name)

        assertThrows(ClassCastException::class.java) { Args(mapOf("name" to 5)).name }
    }
}
