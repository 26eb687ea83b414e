/*
 * Notifies registered V2NIMLocalConversationListener instances about local conversations and keeps
 * ConversationCache in step with the same events. Unlike the cloud conversation center, the post
 * methods apply no NimCore readiness or feature check. Those that change state first update the
 * cache singleton (syncing flag, add, update or remove) and only then log and hand an event to
 * EventDispatcher, so whatever handles the event runs after the cache change. The dispatch methods
 * forward to private notify loops that call each listener on the calling thread, and the listener
 * set is static and copy-on-write.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.EventDispatcher;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.nimlib.dispatch.DispatchTask;
import com.netease.nimlib.util.CollectionUtil;
import com.netease.nimlib.v2.conversation.cache.ConversationCache;

import events.ReadTimeEvent;
import events.SyncErrorEvent;
import events.UnreadCountEvent;
import app.callback.UnreadFilterEvent;
import listevents.ConversationListEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ----------------------------------------------------------
 * 类描述：本地会话回调
 */
public class LocalConversationNotificationCenter {
    /**
     * Duplicates are ignored, and each loop walks a snapshot, so registering or removing during a
     * callback affects only later events.
     */
    private static final CopyOnWriteArraySet<V2NIMLocalConversationListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听
     * @param listener 监听器
     */
    public static boolean addListener(V2NIMLocalConversationListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听
     * @param listener 监听器
     */
    public static boolean removeListener(V2NIMLocalConversationListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 通知会话未读数变更回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    public static void dispatchUnreadCountByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        notifyUnreadCountByFilter(filter, unreadCount);
    }

    /**
     * 会话已读时间更新回调
     * @param conversationId 会话ID
     * @param readTime 阅读时间
     */
    public static void dispatchConversationReadTimeUpdated(String conversationId, long readTime) {
        notifyConversationReadTimeUpdated(conversationId, readTime);
    }

    /**
     * 会话删除回调
     * @param conversationIds 会话id列表
     */
    public static void dispatchConversationDeleted(List conversationIds) {
        notifyConversationDeleted(conversationIds);
    }

    /**
     * 会话同步失败回调
     * @param error 错误信息
     */
    public static void dispatchSyncFailed(V2NIMError error) {
        notifySyncFailed(error);
    }

    /**
     * 通知本地会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    public static void dispatchTotalUnreadCount(int totalUnreadCount) {
        notifyTotalUnreadCount(totalUnreadCount);
    }

    /**
     * 会话变更回调
     * @param conversationList 会话列表
     */
    public static void dispatchConversationChanged(List conversationList) {
        notifyConversationChanged(conversationList);
    }

    /**
     * 本地会话创建回调
     * @param conversation 本地会话
     */
    public static void dispatchConversationCreated(V2NIMLocalConversation conversation) {
        notifyConversationCreated(conversation);
    }

    /**
     * 会话同步开始通知
     */
    public static void dispatchSyncStarted() {
        notifySyncStarted();
    }

    /**
     * 会话同步完成通知
     */
    public static void dispatchSyncFinished() {
        notifySyncFinished();
    }

    /**
     * 会话同步开始回调，缓存标记为同步中
     */
    public static void postSyncStarted() {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onSyncStarted");
        // The syncing flag is raised before the event is posted, so the cache already reports a
        // sync in progress when the event is handled.
        ConversationCache.getInstance().setSyncing(true);
        EventDispatcher.post(new androidx.camera.core.processing.g(10));
    }

    /**
     * 会话同步结束回调，缓存取消同步中标记
     */
    public static void postSyncFinished() {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onSyncFinished");
        // Order matters here: the flag is cleared, the finish event is posted, and only then is
        // handleSyncFinished run on the cache.
        ConversationCache.getInstance().setSyncing(false);
        EventDispatcher.post(new androidx.camera.core.processing.g(11));
        ConversationCache.getInstance().handleSyncFinished();
    }

    /**
     * 通知会话同步完成
     */
    private static void notifySyncFinished() {
        // Listeners are called in set order; an exception thrown by one propagates out and the
        // remaining listeners miss the event.
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onSyncFinished();
        }
    }

    /**
     * 通知会话同步开始
     */
    private static void notifySyncStarted() {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onSyncStarted();
        }
    }

    /**
     * 通知会话变更回调
     * @param conversationList 会话列表
     */
    private static void notifyConversationChanged(List conversationList) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onConversationChanged(conversationList);
        }
    }

    /**
     * 通知会话删除回调
     * @param conversationIds 会话id列表
     */
    private static void notifyConversationDeleted(List conversationIds) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onConversationDeleted(conversationIds);
        }
    }

    /**
     * 通知会话同步失败回调
     * @param error 错误信息
     */
    public static void postSyncFailed(V2NIMError error) {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onSyncFailed, error: " + error);
        // A failure also clears the flag, so the cache is not left marked as syncing, but this
        // path does not call handleSyncFinished.
        ConversationCache.getInstance().setSyncing(false);
        EventDispatcher.post(new SyncErrorEvent(1, error));
    }

    /**
     * 通知会话同步失败回调
     * @param error 错误信息
     */
    private static void notifySyncFailed(V2NIMError error) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onSyncFailed(error);
        }
    }

    /**
     * 通知本地会话创建回调
     * @param conversation 本地会话
     */
    public static void postConversationCreated(V2NIMLocalConversation conversation) {
        // Null is rejected before the cache is touched, so this method never adds a null entry to
        // the cache.
        if (conversation == null) {
            NimLogger.warn("V2NIMLocalConversationNotificationCenter", "onConversationCreated, conversation is null");
            return;
        }
        // The cache gains the conversation before the event is posted, so handlers of the event
        // can already find it there.
        ConversationCache.getInstance().add(conversation);
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationCreated, conversation: " + conversation);
        EventDispatcher.post(new DispatchTask(conversation, 28));
    }

    /**
     * 通知创建会话回调
     * @param conversation 本地会话
     */
    private static void notifyConversationCreated(V2NIMLocalConversation conversation) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onConversationCreated(conversation);
        }
    }

    /**
     * 通知本地会话变更回调
     * @param conversationList 会话列表
     */
    public static void postConversationChanged(List<V2NIMLocalConversation> conversationList) {
        // An empty or null list returns before the cache update, leaving both the cache and the
        // log untouched.
        if (CollectionUtil.isEmpty(conversationList)) {
            return;
        }
        // The whole list is applied to the cache in one call, before the per-item verbose logging
        // and the post.
        ConversationCache.getInstance().update(conversationList);
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged start");
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged, conversationList.size: " + conversationList.size());
        for (V2NIMLocalConversation info : conversationList) {
            NimLogger.verbose("V2NIMLocalConversationNotificationCenter", "onConversationChanged, conversation = " + info);
        }
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationChanged end");
        EventDispatcher.post(new ConversationListEvent(5, conversationList));
    }

    /**
     * 通知会话删除回调
     * @param conversationIds 会话id列表
     */
    public static void postConversationDeleted(List<String> conversationIds) {
        // An empty or null id list returns before the cache removal, so nothing is removed and
        // nothing is posted.
        if (CollectionUtil.isEmpty(conversationIds)) {
            return;
        }
        ConversationCache.getInstance().remove(conversationIds);
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationDeleted, conversationIds: " + conversationIds);
        // Uses ConversationListEvent with 4, while the cloud center uses 3 for deletion; the two
        // centers' events differ only in that argument.
        EventDispatcher.post(new ConversationListEvent(4, conversationIds));
    }

    /**
     * 通知本地会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    public static void postTotalUnreadCount(int totalUnreadCount) {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onTotalUnreadCountChanged, unreadCount: " + totalUnreadCount);
        // There is no cache change and no guard, so any count, including zero, is logged and
        // posted.
        EventDispatcher.post(new UnreadCountEvent(totalUnreadCount, 1));
    }

    /**
     * 通知本地会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    private static void notifyTotalUnreadCount(int totalUnreadCount) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onTotalUnreadCountChanged(totalUnreadCount);
        }
    }

    /**
     * 通知按条件查询会话未读数回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    public static void postUnreadCountByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onUnreadCountChangedByFilter, filter: " + filter + ", unreadCount: " + unreadCount);
        // The filter is not null-checked. The same UnreadFilterEvent type is used by the cloud
        // center with 9 instead of 10.
        EventDispatcher.post(new UnreadFilterEvent(filter, unreadCount, 10));
    }

    /**
     * 通知会话未读数变更回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    private static void notifyUnreadCountByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    /**
     * 通知会话已读时间更新回调
     * @param conversationId 会话ID
     * @param readTime 阅读时间
     */
    public static void postConversationReadTimeUpdated(String conversationId, long readTime) {
        NimLogger.info("V2NIMLocalConversationNotificationCenter", "onConversationReadTimeUpdated, conversationId: " + conversationId + ", readTime: " + readTime);
        // conversationId and readTime are not validated, and the cache is not updated on this
        // path.
        EventDispatcher.post(new ReadTimeEvent(conversationId, readTime, 1));
    }

    /**
     * 通知会话已读时间更新回调
     * @param conversationId 会话ID
     * @param readTime 阅读时间
     */
    private static void notifyConversationReadTimeUpdated(String conversationId, long readTime) {
        for (V2NIMLocalConversationListener observer : listeners) {
            observer.onConversationReadTimeUpdated(conversationId, readTime);
        }
    }

}
