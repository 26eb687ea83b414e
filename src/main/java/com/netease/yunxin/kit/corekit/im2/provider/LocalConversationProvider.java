/*
 * Passes the local conversation service's outcomes to kit callbacks, using V2NIMLocalConversation
 * and V2NIMLocalConversationResult where ConversationProvider uses its own conversation types. The
 * operations cover listing, getting, creating, deleting, pinning, local extensions and unread
 * counts. Unlike ConversationProvider, clearing unread counts by ids has a matching success and
 * error pair with the same name here.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMLocalConversationResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Relays of the local conversation service's results, which the dispatchers reach by index. Each
 * hands the value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class LocalConversationProvider {
    /**
     * Listing by ids gives a raw List, handed on without any check of its element type.
     */
    public static void relayConversationListByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayConversationListByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Listing yields one V2NIMLocalConversationResult, passed on unchanged.
     */
    public static void relayConversationListSuccess(FetchCallback<V2NIMLocalConversationResult> callback, V2NIMLocalConversationResult result) {
        Relay.success(callback, result);
    }

    public static void relayConversationListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Deleting one local conversation yields Void, so onSuccess is called with null.
     */
    public static void relayDeleteConversationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayDeleteConversationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Pinning also gives a null Void on success.
     */
    public static void relayStickTopConversationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayStickTopConversationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Getting a conversation hands on the V2NIMLocalConversation exactly as received.
     */
    public static void relayGetConversationSuccess(FetchCallback<V2NIMLocalConversation> callback, V2NIMLocalConversation result) {
        Relay.success(callback, result);
    }

    public static void relayGetConversationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Batch delete returns a raw List rather than Void.
     */
    public static void relayDeleteConversationListByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayDeleteConversationListByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The local extension update has no result value, so success carries null.
     */
    public static void relayUpdateConversationLocalExtensionSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayUpdateConversationLocalExtensionError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * This has the same result type as relayConversationListSuccess, so one callback can serve
     * both.
     */
    public static void relayConversationListByOptionSuccess(FetchCallback<V2NIMLocalConversationResult> callback, V2NIMLocalConversationResult result) {
        Relay.success(callback, result);
    }

    public static void relayConversationListByOptionError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Clearing the total unread count has nothing to return.
     */
    public static void relayClearTotalUnreadCountSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayClearTotalUnreadCountError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The unread count stays a boxed Integer, and no default is put in for null.
     */
    public static void relayUnreadCountByIdsSuccess(FetchCallback<Integer> callback, Integer result) {
        Relay.success(callback, result);
    }

    public static void relayUnreadCountByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Creating yields a V2NIMLocalConversation, the same type as getting one.
     */
    public static void relayCreateConversationSuccess(FetchCallback<V2NIMLocalConversation> callback, V2NIMLocalConversation result) {
        Relay.success(callback, result);
    }

    public static void relayCreateConversationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Clearing by types returns nothing, so success is a null Void.
     */
    public static void relayClearUnreadCountByTypesSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayClearUnreadCountByTypesError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The count by filter, like the count by ids, reaches the callback as an Integer.
     */
    public static void relayUnreadCountByFilterSuccess(FetchCallback<Integer> callback, Integer result) {
        Relay.success(callback, result);
    }

    public static void relayUnreadCountByFilterError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Clearing by ids returns a raw List, so its success carries data instead of Void.
     */
    public static void relayClearUnreadCountByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayClearUnreadCountByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
