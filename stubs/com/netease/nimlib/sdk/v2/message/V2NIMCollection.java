// Stand-in for the IM SDK's collection (a saved item).
package com.netease.nimlib.sdk.v2.message;

public interface V2NIMCollection {
    String getCollectionId();

    int getCollectionType();

    String getCollectionData();

    String getServerExtension();

    long getCreateTime();

    long getUpdateTime();

    String getUniqueId();
}
