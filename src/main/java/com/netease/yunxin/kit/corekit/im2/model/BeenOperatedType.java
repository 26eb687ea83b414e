/*
 * Holds two constants, AGREE and REJECT, plus a read-only list of them built once from values() in
 * declaration order.
 */
package com.netease.yunxin.kit.corekit.im2.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BeenOperatedType {
    /** Agree 同意 */
    AGREE,
    /** Reject 拒绝 */
    REJECT;

    private static final EnumEntries<BeenOperatedType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BeenOperatedType> getEntries() {
        return ENTRIES;
    }
}
