/*
 * Routes a successful SDK result to one of thirty static success relays on the AI service,
 * conversation, event subscription and local conversation providers. The integer index fixed in
 * the constructor picks the relay. The untyped result object is cast to the type that relay takes,
 * then passed on with the stored FetchCallback. The numbering matches FetchFailureDispatcher case
 * for case, so a request's success and failure listeners are built with the same index. Indexes 0
 * to 28 have their own cases, and any other value reaches the final one.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMLocalConversationResult;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public final class FetchSuccessDispatcher implements V2NIMSuccessCallback {
    /**
     * Handed unchanged to the selected relay, which is what reports the result to the caller.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance; it must name an operation whose delivered result type matches the cast
     * in its case.
     */
    public final int $callIndex;

    public FetchSuccessDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        // A result object of a type other than the one its case casts to throws ClassCastException
        // here, before any relay runs.
        switch (this.$callIndex) {
            case 0:
                // List casts are raw, so element types are not checked at this point; a wrong
                // element type would only show where the relay reads the items.
                AIServiceProvider.relayAIUserListSuccess(this.$callback, (List) t);
                return;
            case 1:
                // Operations with no result deliver null for Void; casting null succeeds, so the
                // relay receives null.
                AIServiceProvider.relayProxyAIModelCallSuccess(this.$callback, (Void) t);
                return;
            case 2:
                AIServiceProvider.relayStopAIModelStreamCallSuccess(this.$callback, (Void) t);
                return;
            case 3:
                ConversationProvider.relayDeleteConversationSuccess(this.$callback, (Void) t);
                return;
            case 4:
                ConversationProvider.relayClearUnreadCountByIdsListSuccess(this.$callback, (List) t);
                return;
            case 5:
                ConversationProvider.relayDeleteConversationListByIdsSuccess(this.$callback, (List) t);
                return;
            case 6:
                // Listing by option returns a V2NIMConversationResult wrapper, while the by-ids
                // listing in case 7 returns a plain List.
                ConversationProvider.relayConversationListByOptionSuccess(this.$callback, (V2NIMConversationResult) t);
                return;
            case 7:
                ConversationProvider.relayConversationListByIdsSuccess(this.$callback, (List) t);
                return;
            case 8:
                ConversationProvider.relayStickTopConversationSuccess(this.$callback, (Void) t);
                return;
            case 9:
                ConversationProvider.relayUpdateConversationSuccess(this.$callback, (Void) t);
                return;
            case 10:
                // Counts arrive boxed as Integer and are not unboxed here, so the relay gets the
                // object as delivered.
                ConversationProvider.relayUnreadCountByFilterSuccess(this.$callback, (Integer) t);
                return;
            case 11:
                ConversationProvider.relayClearUnreadCountByGroupIdSuccess(this.$callback, (Void) t);
                return;
            case 12:
                ConversationProvider.relayClearUnreadCountByTypesSuccess(this.$callback, (Void) t);
                return;
            case 13:
                ConversationProvider.relayGetConversationSuccess(this.$callback, (V2NIMConversation) t);
                return;
            case 14:
                ConversationProvider.relayUpdateConversationLocalExtensionSuccess(this.$callback, (Void) t);
                return;
            case 15:
                ConversationProvider.relayConversationListSuccess(this.$callback, (V2NIMConversationResult) t);
                return;
            case 16:
                ConversationProvider.relayCreateConversationSuccess(this.$callback, (V2NIMConversation) t);
                return;
            case 17:
                ConversationProvider.relayUnreadCountByIdsSuccess(this.$callback, (Integer) t);
                return;
            case 18:
                ConversationProvider.relayClearTotalUnreadCountSuccess(this.$callback, (Void) t);
                return;
            case 19:
                EventSubscribeProvider.relaySubscribeUserStatusSuccess(this.$callback, (List) t);
                return;
            case 20:
                EventSubscribeProvider.relayUnsubscribeUserStatusSuccess(this.$callback, (List) t);
                return;
            case 21:
                // Publishing a custom status yields a V2NIMCustomUserStatusPublishResult rather
                // than Void.
                EventSubscribeProvider.relayPublishCustomUserStatusSuccess(this.$callback, (V2NIMCustomUserStatusPublishResult) t);
                return;
            case 22:
                EventSubscribeProvider.relayUserStatusSubscriptionsSuccess(this.$callback, (List) t);
                return;
            case 23:
                LocalConversationProvider.relayConversationListByIdsSuccess(this.$callback, (List) t);
                return;
            case 24:
                // Local listings use V2NIMLocalConversationResult, a different type from the
                // V2NIMConversationResult of case 15, so the two cannot share an index.
                LocalConversationProvider.relayConversationListSuccess(this.$callback, (V2NIMLocalConversationResult) t);
                return;
            case 25:
                LocalConversationProvider.relayDeleteConversationSuccess(this.$callback, (Void) t);
                return;
            case 26:
                LocalConversationProvider.relayStickTopConversationSuccess(this.$callback, (Void) t);
                return;
            case 27:
                LocalConversationProvider.relayGetConversationSuccess(this.$callback, (V2NIMLocalConversation) t);
                return;
            case 28:
                LocalConversationProvider.relayDeleteConversationListByIdsSuccess(this.$callback, (List) t);
                return;
            // Any index outside 0 to 28 lands here, and its result is cast to Void, which succeeds
            // only for null.
            default:
                LocalConversationProvider.relayUpdateConversationLocalExtensionSuccess(this.$callback, (Void) t);
                return;
        }
    }
}
