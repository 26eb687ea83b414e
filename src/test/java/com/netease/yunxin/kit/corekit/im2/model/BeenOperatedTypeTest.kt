/*
 * Pins the constant lists of BeenOperatedType and ContactChangeType, so adding, removing or
 * reordering constants fails here.
 */
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.yunxin.kit.corekit.im2.listener.ContactChangeType
import org.junit.Assert.assertEquals
import org.junit.Test

class BeenOperatedTypeTest {

    @Test
    fun entriesListEveryConstant() {
        assertEquals(listOf(BeenOperatedType.AGREE, BeenOperatedType.REJECT), BeenOperatedType.getEntries())
        assertEquals(ContactChangeType.values().toList(), ContactChangeType.getEntries())
        // The count check also catches a change that keeps values() and getEntries() equal.
        assertEquals(5, ContactChangeType.getEntries().size)
    }
}
