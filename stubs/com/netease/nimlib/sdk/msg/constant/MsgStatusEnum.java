// Stand-in for the IM SDK's message status; no constant is used.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum has constants such as sending, success and fail; this has none.
 */
public enum MsgStatusEnum {
}
