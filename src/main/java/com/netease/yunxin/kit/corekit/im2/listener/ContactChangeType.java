package com.netease.yunxin.kit.corekit.im2.listener;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactChangeType {
    /** Add friend 好友新增 */
    AddFriend,
    /** Update friend  好友更新 */
    Update,
    /** Delete friend  删除好友 */
    DeleteFriend,
    /** Add to blocklist 添加到黑名单*/
    AddBlack,
    /** Remove from blocklist 移出黑名单*/
    RemoveBlack;

    private static final EnumEntries<ContactChangeType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContactChangeType> getEntries() {
        return ENTRIES;
    }
}
