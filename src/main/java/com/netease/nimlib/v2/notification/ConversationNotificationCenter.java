/*
 * Routes conversation events to registered V2NIMConversationListener instances: sync start, finish
 * and failure, conversations created, changed or deleted, total and filtered unread counts, and
 * read-time updates. Every post method returns at once unless NimCore is ready and the
 * conversation feature is enabled. It then logs and posts an event object to EventDispatcher, and
 * some post methods also drop null or empty input. Each public dispatch method calls the matching
 * private notify loop, which invokes each listener synchronously on the calling thread. Listeners
 * live in one static copy-on-write set shared across the process.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.dispatch.EventDispatcher;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.dispatch.DispatchTask;
import com.netease.nimlib.util.CollectionUtil;

import events.ReadTimeEvent;
import events.SyncErrorEvent;
import events.UnreadCountEvent;
import app.callback.UnreadFilterEvent;
import listevents.ConversationListEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ----------------------------------------------------------
 * 类描述：会话回调
 */
public class ConversationNotificationCenter {
    /**
     * Duplicates are not added. Iteration works on a snapshot, so registration changes made during
     * a callback take effect from the next event.
     */
    private static final CopyOnWriteArraySet<V2NIMConversationListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听
     * @param listener 监听器
     */
    public static boolean addListener(V2NIMConversationListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听
     * @param listener 监听器
     */
    public static boolean removeListener(V2NIMConversationListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 通知会话同步完成
     */
    private static void notifySyncFinished() {
        // Listeners are called in set order; an exception thrown by one propagates out and skips
        // the rest.
        for (V2NIMConversationListener observer : listeners) {
            observer.onSyncFinished();
        }
    }

    /**
     * 通知会话同步开始
     */
    private static void notifySyncStarted() {
        for (V2NIMConversationListener observer : listeners) {
            observer.onSyncStarted();
        }
    }

    /**
     * 会话变更回调
     * @param conversationList 会话列表
     */
    public static void dispatchConversationChanged(List conversationList) {
        // The raw list goes through with no emptiness check; the empty-list filtering happens only
        // in postConversationChanged.
        notifyConversationChanged(conversationList);
    }

    /**
     * 会话同步失败回调
     * @param error 错误信息
     */
    public static void dispatchSyncFailed(V2NIMError error) {
        notifySyncFailed(error);
    }

    /**
     * 通知会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    public static void dispatchTotalUnreadCount(int totalUnreadCount) {
        // Any int is forwarded unchanged, including zero or a negative value.
        notifyTotalUnreadCount(totalUnreadCount);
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
     * 会话同步完成
     */
    public static void dispatchSyncFinished() {
        notifySyncFinished();
    }

    /**
     * 会话创建回调
     * @param conversation 会话
     */
    public static void dispatchConversationCreated(V2NIMConversation conversation) {
        notifyConversationCreated(conversation);
    }

    /**
     * 会话同步开始
     */
    public static void dispatchSyncStarted() {
        notifySyncStarted();
    }

    /**
     * 会话未读数变更回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    public static void dispatchUnreadCountByFilter(V2NIMConversationFilter filter, int unreadCount) {
        // The filter is passed through without a null check.
        notifyUnreadCountByFilter(filter, unreadCount);
    }

    /**
     * 会话删除回调
     * @param conversationIds 会话id列表
     */
    public static void dispatchConversationDeleted(List conversationIds) {
        notifyConversationDeleted(conversationIds);
    }

    /**
     * 会话同步开始回调
     */
    public static void postSyncStarted() {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        // Sync start and finish carry no data of their own. Because of the guards above, nothing
        // is logged or posted while the SDK is not ready or conversations are disabled.
        NimLogger.info("V2NIMConversationNotificationCenter", "onSyncStarted");
        EventDispatcher.post(new androidx.camera.core.processing.g(9));
    }

    /**
     * 会话同步结束回调
     */
    public static void postSyncFinished() {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onSyncFinished");
        EventDispatcher.post(new androidx.camera.core.processing.g(8));
    }

    /**
     * 通知会话变更回调
     * @param conversationList 会话列表
     */
    private static void notifyConversationChanged(List conversationList) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onConversationChanged(conversationList);
        }
    }

    /**
     * 通知会话删除回调
     * @param conversationIds 会话id列表
     */
    private static void notifyConversationDeleted(List conversationIds) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onConversationDeleted(conversationIds);
        }
    }

    /**
     * 会话同步失败回调
     * @param error 错误信息
     */
    public static void postSyncFailed(V2NIMError error) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onSyncFailed, error: " + error);
        // The error is posted as given, even when null. LocalConversationNotificationCenter uses
        // the same SyncErrorEvent type with 1 instead of 0 as the first argument.
        EventDispatcher.post(new SyncErrorEvent(0, error));
    }

    /**
     * 通知会话同步失败回调
     * @param error 错误信息
     */
    private static void notifySyncFailed(V2NIMError error) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onSyncFailed(error);
        }
    }

    /**
     * 通知会话创建回调
     * @param conversation 会话
     */
    private static void notifyConversationCreated(V2NIMConversation conversation) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onConversationCreated(conversation);
        }
    }

    /**
     * 通知会话创建回调
     * @param conversation 会话
     */
    public static void postConversationCreated(V2NIMConversation conversation) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        // Null is rejected before the info log and reported as a warning instead. The group center
        // logs first and checks afterwards.
        if (conversation == null) {
            NimLogger.warn("V2NIMConversationNotificationCenter", "onConversationCreated, conversation is null");
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationCreated, conversation: " + conversation);
        EventDispatcher.post(new DispatchTask(conversation, 27));
    }

    /**
     * 通知会话变更回调
     * @param conversationList 会话列表
     */
    public static void postConversationChanged(List<V2NIMConversation> conversationList) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        // An empty or null list returns before any logging, so no start/end pair appears in the
        // log for it.
        if (CollectionUtil.isEmpty(conversationList)) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationChanged start");
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationChanged, conversationList.size: " + conversationList.size());
        // Per-item details go to verbose level, between the start and end info lines. A list of 3
        // gives one size line, 3 verbose lines and then the end line.
        for (V2NIMConversation info : conversationList) {
            NimLogger.verbose("V2NIMConversationNotificationCenter", "onConversationChanged, conversation = " + info);
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationChanged end");
        // Changed and deleted conversations both use ConversationListEvent and are told apart only
        // by the first argument, 2 here and 3 for deletion.
        EventDispatcher.post(new ConversationListEvent(2, conversationList));
    }

    /**
     * 通知会话删除回调
     * @param conversationIds 会话id列表
     */
    public static void postConversationDeleted(List<String> conversationIds) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        // A deletion is posted only for a non-empty id list; the ids themselves are not checked.
        if (CollectionUtil.isEmpty(conversationIds)) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationDeleted, conversationIds: " + conversationIds);
        EventDispatcher.post(new ConversationListEvent(3, conversationIds));
    }

    /**
     * 通知会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    private static void notifyTotalUnreadCount(int totalUnreadCount) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onTotalUnreadCountChanged(totalUnreadCount);
        }
    }

    /**
     * 通知会话未读统计回调
     * @param totalUnreadCount 会话未读数
     */
    public static void postTotalUnreadCount(int totalUnreadCount) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onTotalUnreadCountChanged, unreadCount: " + totalUnreadCount);
        // There is no change detection: posting the same count twice produces two events.
        EventDispatcher.post(new UnreadCountEvent(totalUnreadCount, 0));
    }

    /**
     * 通知会话未读数变更回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    private static void notifyUnreadCountByFilter(V2NIMConversationFilter filter, int unreadCount) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    /**
     * 通知会话已读时间更新回调
     * @param conversationId 会话ID
     * @param readTime 阅读时间
     */
    private static void notifyConversationReadTimeUpdated(String conversationId, long readTime) {
        for (V2NIMConversationListener observer : listeners) {
            observer.onConversationReadTimeUpdated(conversationId, readTime);
        }
    }

    /**
     * 通知按条件查询会话未读数回调
     * @param filter 查询条件
     * @param unreadCount 查询条件会话未读数
     */
    public static void postUnreadCountByFilter(V2NIMConversationFilter filter, int unreadCount) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onUnreadCountChangedByFilter, filter: " + filter + ", unreadCount: " + unreadCount);
        // The filter is not null-checked, and its string form goes into the log as is.
        EventDispatcher.post(new UnreadFilterEvent(filter, unreadCount, 9));
    }

    /**
     * 通知会话已读时间更新回调
     * @param conversationId 会话ID
     * @param readTime 阅读时间
     */
    public static void postConversationReadTimeUpdated(String conversationId, long readTime) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationNotificationCenter", "onConversationReadTimeUpdated, conversationId: " + conversationId + ", readTime: " + readTime);
        // Unlike postGroupDeleted, conversationId gets no null or empty check here, and readTime
        // is passed through unvalidated.
        EventDispatcher.post(new ReadTimeEvent(conversationId, readTime, 0));
    }

}
