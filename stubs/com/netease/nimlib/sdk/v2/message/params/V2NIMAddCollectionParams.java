// Stand-in for the IM SDK's add-collection params.
package com.netease.nimlib.sdk.v2.message.params;

public class V2NIMAddCollectionParams {
    private final int collectionType;
    private final String collectionData;
    private final String serverExtension;
    private final String uniqueId;

    public V2NIMAddCollectionParams(int collectionType, String collectionData, String serverExtension, String uniqueId) {
        this.collectionType = collectionType;
        this.collectionData = collectionData;
        this.serverExtension = serverExtension;
        this.uniqueId = uniqueId;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public String getCollectionData() {
        return collectionData;
    }

    public String getServerExtension() {
        return serverExtension;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
