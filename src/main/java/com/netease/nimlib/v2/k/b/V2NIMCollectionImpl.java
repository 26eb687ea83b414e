/*
 * Immutable collection entry with id, type, data, server extension, create and update times and a
 * unique id, built directly or copied from a session a_2 record by the static a(). The numeric id
 * is exposed twice, raw through a() and as text through getCollectionId().
 */
package com.netease.nimlib.v2.k.b;

import com.netease.nimlib.sdk.v2.message.V2NIMCollection;

public class V2NIMCollectionImpl implements V2NIMCollection {
    private final long collectionId;
    private final int collectionType;
    private final String collectionData;
    private final String serverExtension;
    private final long createTime;
    private final long updateTime;
    private final String uniqueId;

    public V2NIMCollectionImpl(long collectionId, int collectionType, String collectionData, String serverExtension, long createTime, long updateTime, String uniqueId) {
        this.collectionId = collectionId;
        this.collectionType = collectionType;
        this.collectionData = collectionData;
        this.serverExtension = serverExtension;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uniqueId = uniqueId;
    }

    /**
     * Raw id for callers that need the number; it can be 0 where getCollectionId() returns an
     * empty string.
     */
    public long a() {
        return collectionId;
    }

    @Override
    public String getCollectionData() {
        return collectionData;
    }

    @Override
    public String getCollectionId() {
        // Zero stands for no id: 0 gives "" instead of "0", while 1024 gives "1024".
        if (collectionId == 0){
            return "";
        }else {
            return String.valueOf(collectionId);
        }
    }

    @Override
    public int getCollectionType() {
        return collectionType;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getServerExtension() {
        return serverExtension;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        // uniqueId is left out of this text.
        return "V2NIMCollectionImpl{" +
                "collectionId=" + collectionId +
                ", collectionType=" + collectionType +
                ", collectionData='" + collectionData + '\'' +
                ", serverExtension='" + serverExtension + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * Null in, null out; otherwise each getter feeds the constructor parameter in the same
     * position, so reordering either side silently swaps fields such as createTime and updateTime.
     */
    public static V2NIMCollectionImpl a(com.netease.nimlib.session.a_2 session) {
        if (session == null) {
            return null;
        }
        return new V2NIMCollectionImpl(session.getId(),
                session.getType(),
                session.getData(),
                session.getExt(),
                session.getCreateTime(),
                session.getUpdateTime(),
                session.getUniqueId());
    }
}
