// Stand-in for the IM SDK's chatroom message.
package com.netease.nimlib.sdk.v2.chatroom.model;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAttachmentUploadState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;

public interface V2NIMChatroomMessage {
    V2NIMMessageSendingState getSendingState();

    V2NIMMessageAttachmentUploadState getAttachmentUploadState();
}
