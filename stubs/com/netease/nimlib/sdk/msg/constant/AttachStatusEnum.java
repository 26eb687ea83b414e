// Stand-in for the IM SDK's attachment status: the constant its callers use.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    /**
     * The SDK's enum also has transferring, transferred and fail.
     */
    def
}
