// Stand-in for the IM SDK's stored collection row (obfuscated name), read by V2NIMCollectionImpl.
package com.netease.nimlib.session;

public interface a_2 {
    long getId();

    int getType();

    String getData();

    String getExt();

    long getCreateTime();

    long getUpdateTime();

    String getUniqueId();
}
