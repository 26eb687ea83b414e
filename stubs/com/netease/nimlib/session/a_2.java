// Stand-in for an IM SDK internal (obfuscated, not on Maven Central): a stored collection row.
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
