// Stand-in for the IM SDK's local conversation cache: it keeps the syncing flag; the entry
// updates are no-ops, since nothing here reads the cache.
package com.netease.nimlib.v2.conversation.cache;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;

import java.util.List;

public class ConversationCache {
    private static final ConversationCache instance = new ConversationCache();

    private volatile boolean syncing;

    public static ConversationCache getInstance() {
        return instance;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void handleSyncFinished() {
    }

    public void add(V2NIMLocalConversation conversation) {
    }

    public void update(List<V2NIMLocalConversation> conversations) {
    }

    public void remove(List<String> conversationIds) {
    }
}
