// Stand-in for the IM SDK's error.
package com.netease.nimlib.sdk.v2;

public interface V2NIMError {
    int getCode();

    String getDesc();
}
