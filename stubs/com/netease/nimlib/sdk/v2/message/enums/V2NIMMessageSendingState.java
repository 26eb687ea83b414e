// Stand-in for the IM SDK's message sending state (no caller names a constant).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageSendingState {
}
