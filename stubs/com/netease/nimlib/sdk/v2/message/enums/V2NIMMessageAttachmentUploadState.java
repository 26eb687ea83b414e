// Stand-in for the IM SDK's attachment upload state (no caller names a constant).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageAttachmentUploadState {
}
