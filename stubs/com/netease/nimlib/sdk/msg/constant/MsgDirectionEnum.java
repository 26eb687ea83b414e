// Stand-in for the IM SDK's message direction; no constant is used.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum has Out and In; this one has none.
 */
public enum MsgDirectionEnum {
}
