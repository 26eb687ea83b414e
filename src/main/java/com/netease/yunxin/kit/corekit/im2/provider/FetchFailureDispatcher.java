/*
 * Routes a failed SDK request to one of thirty static error relays on the AI service,
 * conversation, event subscription and local conversation providers. Each instance pairs a
 * FetchCallback with an integer index fixed in the constructor. When the SDK calls onFailure, that
 * index alone decides which relay receives the callback and the V2NIMError. Because one class
 * serves many operations, the index given at construction must be the one for the operation the
 * listener is attached to. FetchSuccessDispatcher uses the same numbering case for case, so both
 * listeners for one request are built with the same index.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public final class FetchFailureDispatcher implements V2NIMFailureCallback {
    /**
     * The caller's callback, passed unchanged to whichever relay the index selects; this class
     * never calls it directly.
     */
    public final FetchCallback $callback;
    /**
     * Branch selector read on every onFailure call; being final, it keeps one instance routing to
     * the same relay.
     */
    public final int $callIndex;

    public FetchFailureDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onFailure(V2NIMError v2NIMError) {
        // Each case returns straight after its relay, so exactly one relay runs per failure and
        // there is no fall-through.
        switch (this.$callIndex) {
            // Indexes 0 to 2 cover the AI service relays.
            case 0:
                AIServiceProvider.relayAIUserListError(this.$callback, v2NIMError);
                return;
            case 1:
                AIServiceProvider.relayProxyAIModelCallError(this.$callback, v2NIMError);
                return;
            case 2:
                AIServiceProvider.relayStopAIModelStreamCallError(this.$callback, v2NIMError);
                return;
            // Indexes 3 to 18 cover the conversation provider relays; 23 onward cover the local
            // conversation ones, which reuse several of the same operation names under different
            // indexes.
            case 3:
                ConversationProvider.relayDeleteConversationError(this.$callback, v2NIMError);
                return;
            case 4:
                ConversationProvider.relayClearUnreadCountByIdsError(this.$callback, v2NIMError);
                return;
            case 5:
                ConversationProvider.relayDeleteConversationListByIdsError(this.$callback, v2NIMError);
                return;
            case 6:
                ConversationProvider.relayConversationListByOptionError(this.$callback, v2NIMError);
                return;
            case 7:
                ConversationProvider.relayConversationListByIdsError(this.$callback, v2NIMError);
                return;
            case 8:
                ConversationProvider.relayStickTopConversationError(this.$callback, v2NIMError);
                return;
            case 9:
                ConversationProvider.relayUpdateConversationError(this.$callback, v2NIMError);
                return;
            case 10:
                ConversationProvider.relayUnreadCountByFilterError(this.$callback, v2NIMError);
                return;
            case 11:
                ConversationProvider.relayClearUnreadCountByGroupIdError(this.$callback, v2NIMError);
                return;
            case 12:
                ConversationProvider.relayClearUnreadCountByTypesError(this.$callback, v2NIMError);
                return;
            case 13:
                ConversationProvider.relayGetConversationError(this.$callback, v2NIMError);
                return;
            case 14:
                ConversationProvider.relayUpdateConversationLocalExtensionError(this.$callback, v2NIMError);
                return;
            case 15:
                ConversationProvider.relayConversationListError(this.$callback, v2NIMError);
                return;
            case 16:
                ConversationProvider.relayCreateConversationError(this.$callback, v2NIMError);
                return;
            case 17:
                ConversationProvider.relayUnreadCountByIdsError(this.$callback, v2NIMError);
                return;
            case 18:
                ConversationProvider.relayClearTotalUnreadCountError(this.$callback, v2NIMError);
                return;
            // Indexes 19 to 22 cover the event subscription relays.
            case 19:
                EventSubscribeProvider.relaySubscribeUserStatusError(this.$callback, v2NIMError);
                return;
            case 20:
                EventSubscribeProvider.relayUnsubscribeUserStatusError(this.$callback, v2NIMError);
                return;
            case 21:
                EventSubscribeProvider.relayPublishCustomUserStatusError(this.$callback, v2NIMError);
                return;
            case 22:
                EventSubscribeProvider.relayUserStatusSubscriptionsError(this.$callback, v2NIMError);
                return;
            case 23:
                LocalConversationProvider.relayConversationListByIdsError(this.$callback, v2NIMError);
                return;
            case 24:
                LocalConversationProvider.relayConversationListError(this.$callback, v2NIMError);
                return;
            case 25:
                LocalConversationProvider.relayDeleteConversationError(this.$callback, v2NIMError);
                return;
            case 26:
                LocalConversationProvider.relayStickTopConversationError(this.$callback, v2NIMError);
                return;
            case 27:
                LocalConversationProvider.relayGetConversationError(this.$callback, v2NIMError);
                return;
            case 28:
                LocalConversationProvider.relayDeleteConversationListByIdsError(this.$callback, v2NIMError);
                return;
            // Every index other than 0 to 28, negatives included, ends here, so an index outside
            // that range is reported through the local conversation extension-update relay.
            default:
                LocalConversationProvider.relayUpdateConversationLocalExtensionError(this.$callback, v2NIMError);
                return;
        }
    }
}
