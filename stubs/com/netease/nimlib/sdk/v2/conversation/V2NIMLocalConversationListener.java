// Stand-in for the IM SDK's local conversation listener.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;

import java.util.List;

public interface V2NIMLocalConversationListener {
    void onSyncStarted();

    void onSyncFinished();

    void onSyncFailed(V2NIMError error);

    void onConversationCreated(V2NIMLocalConversation conversation);

    void onConversationDeleted(List<String> conversationIds);

    void onConversationChanged(List<V2NIMLocalConversation> conversationList);

    void onTotalUnreadCountChanged(int unreadCount);

    void onUnreadCountChangedByFilter(V2NIMLocalConversationFilter filter, int unreadCount);

    void onConversationReadTimeUpdated(String conversationId, long readTime);
}
