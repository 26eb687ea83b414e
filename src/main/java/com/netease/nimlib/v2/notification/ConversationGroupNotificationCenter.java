/*
 * Fans out conversation-group events to registered V2NIMConversationGroupListener instances: a
 * group created, changed or deleted, and conversations added to or removed from a group. Each post
 * method first requires NimCore to be ready and the conversation feature to be enabled. It then
 * logs, drops null or empty input and hands the data to EventDispatcher as an event object. The
 * dispatch methods take raw Lists and forward them straight to the private notify loops, which
 * call every listener on the caller's thread. The listener set is static, so all callers in the
 * process share it.
 */
package com.netease.nimlib.v2.notification;

import android.text.TextUtils;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.dispatch.EventDispatcher;
import com.netease.nimlib.log.core.logger.NimLogger;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;
import com.netease.nimlib.dispatch.DispatchTask;
import com.netease.nimlib.util.CollectionUtil;

import events.ConversationGroupEvent;
import events.GroupConversationsEvent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ----------------------------------------------------------
 * 类描述：会话分组回调
 */
public class ConversationGroupNotificationCenter {
    /**
     * Duplicate registrations are ignored, and each loop iterates a snapshot taken when it starts.
     * A listener removed during a callback therefore still receives that one event.
     */
    private static final Set<V2NIMConversationGroupListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听
     * @param listener 监听器
     */
    public static boolean addListener(V2NIMConversationGroupListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听
     * @param listener 监听器
     */
    public static boolean removeListener(V2NIMConversationGroupListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 通知会话分组变更回调
     * @param group 会话分组信息
     */
    private static void notifyGroupChanged(V2NIMConversationGroup group) {
        // Listeners are called in set order; an exception thrown by one propagates to the caller
        // and the remaining listeners are not reached.
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupChanged(group);
        }
    }

    /**
     * 通知会话分组创建回调
     * @param group 会话分组信息
     */
    private static void notifyGroupCreated(V2NIMConversationGroup group) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupCreated(group);
        }
    }

    /**
     * 会话分组创建回调
     * @param group 会话分组信息
     */
    public static void dispatchGroupCreated(V2NIMConversationGroup group) {
        notifyGroupCreated(group);
    }

    /**
     * 会话添加到分组回调
     * @param groupId 分组id
     * @param conversations 会话列表
     */
    public static void dispatchConversationsAddedToGroup(String groupId, List conversations) {
        // There is no emptiness check on this path, unlike postConversationsAddedToGroup, so an
        // empty or null list still reaches every listener.
        notifyConversationsAddedToGroup(groupId, conversations);
    }

    /**
     * 会话分组变更回调
     * @param group 会话分组信息
     */
    public static void dispatchGroupChanged(V2NIMConversationGroup group) {
        notifyGroupChanged(group);
    }

    /**
     * 会话分组删除回调
     * @param groupId 分组id
     */
    public static void dispatchGroupDeleted(String groupId) {
        notifyGroupDeleted(groupId);
    }

    /**
     * 通知会话从分组中移除回调
     * @param groupId 分组id
     * @param conversationIds 会话ID列表
     */
    public static void dispatchConversationsRemovedFromGroup(String groupId, List conversationIds) {
        // The id list is passed through as is; the id and list checks live only in
        // postConversationsRemovedFromGroup.
        notifyConversationsRemovedFromGroup(groupId, conversationIds);
    }

    /**
     * 通知会话分组创建回调
     * @param group 会话分组信息
     */
    public static void postGroupCreated(V2NIMConversationGroup group) {
        // Both guards run before the log line, so nothing is logged while the SDK is not ready or
        // conversations are disabled.
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupCreated, conversationGroup: " + group);
        // The null check comes after the log line, so a null group is still logged as "null"
        // before it is dropped.
        if (group == null) {
            return;
        }
        EventDispatcher.post(new ConversationGroupEvent(group, 1));
    }

    /**
     * 通知会话分组删除回调
     * @param groupId 删除的分组ID
     */
    private static void notifyGroupDeleted(String groupId) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupDeleted(groupId);
        }
    }

    /**
     * 通知会话从分组中移除回调
     * @param groupId 分组id
     * @param conversationIds 会话id列表
     */
    private static void notifyConversationsRemovedFromGroup(String groupId, List conversationIds) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsRemovedFromGroup(groupId, conversationIds);
        }
    }

    /**
     * 通知会话添加到分组回调
     * @param groupId 分组id
     * @param conversations 添加到分组的会话
     */
    private static void notifyConversationsAddedToGroup(String groupId, List conversations) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsAddedToGroup(groupId, conversations);
        }
    }

    /**
     * 通知分组信息变更回调
     * @param group 会话分组信息
     */
    public static void postGroupChanged(V2NIMConversationGroup group) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupChanged, group: " + group);
        if (group == null) {
            return;
        }
        // Same flow as postGroupCreated. The two differ only in the integer passed to
        // ConversationGroupEvent, 0 here and 1 there.
        EventDispatcher.post(new ConversationGroupEvent(group, 0));
    }

    /**
     * 通知分组删除回调
     * @param groupId 删除的分组ID
     */
    public static void postGroupDeleted(String groupId) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationGroupDeleted, groupId: " + groupId);
        // TextUtils.isEmpty rejects both null and "", so a deletion is posted only for a non-empty
        // id.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Only the id is posted, in a DispatchTask rather than a ConversationGroupEvent.
        EventDispatcher.post(new DispatchTask(groupId, 26));
    }

    /**
     * 通知会话从分组中移除回调
     * @param groupId 分组id
     * @param conversationIds 会话id列表
     */
    public static void postConversationsRemovedFromGroup(String groupId, List<String> conversationIds) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationsRemovedFromGroup, groupId: " + groupId + ", conversationIds: " + conversationIds);
        // Both the group id and the id list must be non-empty. If either check fails, the method
        // returns silently after the log line.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (CollectionUtil.isEmpty(conversationIds)) {
            return;
        }
        // Removal and addition share GroupConversationsEvent and are told apart by the last
        // argument, 0 here and 1 in postConversationsAddedToGroup.
        EventDispatcher.post(new GroupConversationsEvent(groupId, conversationIds, 0));
    }

    /**
     * 通知会话添加到分组回调
     * @param groupId 分组id
     * @param conversations 添加到分组的会话
     */
    public static void postConversationsAddedToGroup(String groupId, List<V2NIMConversation> conversations) {
        if (!NimCore.isReady()) {
            return;
        }
        if (!NimCore.isConversationEnabled()) {
            return;
        }
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup start");
        // Logs the size rather than the list. For a null list the ternary yields null, so the line
        // reads "conversations.size: null" instead of throwing.
        NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, groupId: " + groupId + ", conversations.size: " + (conversations != null ? conversations.size() : null));
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Each conversation is logged at verbose level only when the list has items. An empty or
        // null list returns without the "end" log line and posts nothing.
        if (CollectionUtil.isNotEmpty(conversations)) {
            for (V2NIMConversation info : conversations) {
                NimLogger.verbose("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup, conversation = " + info);
            }
            NimLogger.info("V2NIMConversationGroupNotificationCenter", "onConversationsAddedToGroup end");
            EventDispatcher.post(new GroupConversationsEvent(groupId, conversations, 1));
        }
    }

}
