/*
 * Routes a failed SDK request to one of thirty static error relays for team, friend and message
 * operations. The index set in the constructor selects the relay, which receives the stored
 * FetchCallback and the V2NIMError. The numbering matches TeamFriendSuccessDispatcher case for
 * case, so a request's success and failure listeners share an index. The team relays not listed
 * here are reached through ProviderFailureDispatcher with its own numbering, so an index only has
 * meaning for the class it was built with.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public final class TeamFriendFailureDispatcher implements V2NIMFailureCallback {
    /**
     * Forwarded unchanged to the chosen relay.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance; read on every failure to pick the branch.
     */
    public final int $callIndex;

    /**
     * Stores both values without validating the index; any int is accepted, and one outside 0 to
     * 28 is routed by the default branch.
     */
    public TeamFriendFailureDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onFailure(V2NIMError v2NIMError) {
        // Each case returns right after its relay, so exactly one relay runs per failure.
        switch (this.$callIndex) {
            // Indexes 0 to 7 cover team relays.
            case 0:
                TeamProvider.relaySetMemberChatBannedError(this.$callback, v2NIMError);
                return;
            case 1:
                TeamProvider.relaySearchTeamsError(this.$callback, v2NIMError);
                return;
            case 2:
                TeamProvider.relayApplyJoinTeamError(this.$callback, v2NIMError);
                return;
            case 3:
                TeamProvider.relayUpdateSelfTeamMemberInfoError(this.$callback, v2NIMError);
                return;
            case 4:
                TeamProvider.relayAcceptInvitationError(this.$callback, v2NIMError);
                return;
            case 5:
                TeamProvider.relayClearJoinActionInfoError(this.$callback, v2NIMError);
                return;
            case 6:
                TeamProvider.relayTeamInfoFromCloudError(this.$callback, v2NIMError);
                return;
            // Case 7 here is the team member list, distinct from the by-ids member list at case 21
            // of ProviderFailureDispatcher.
            case 7:
                TeamProvider.relayTeamMemberListError(this.$callback, v2NIMError);
                return;
            // Indexes 8 to 18 cover friend relays.
            case 8:
                V2FriendProvider.relayAddFriendError(this.$callback, v2NIMError);
                return;
            case 9:
                V2FriendProvider.relayDeleteFriendError(this.$callback, v2NIMError);
                return;
            case 10:
                V2FriendProvider.relayUnreadApplicationCountError(this.$callback, v2NIMError);
                return;
            case 11:
                V2FriendProvider.relayFriendListError(this.$callback, v2NIMError);
                return;
            case 12:
                V2FriendProvider.relayFriendByIdsError(this.$callback, v2NIMError);
                return;
            case 13:
                V2FriendProvider.relaySetFriendInfoError(this.$callback, v2NIMError);
                return;
            case 14:
                V2FriendProvider.relayAddApplicationListError(this.$callback, v2NIMError);
                return;
            case 15:
                V2FriendProvider.relayAcceptAddApplicationError(this.$callback, v2NIMError);
                return;
            case 16:
                V2FriendProvider.relayRejectAddApplicationError(this.$callback, v2NIMError);
                return;
            case 17:
                V2FriendProvider.relayClearAllAddApplicationError(this.$callback, v2NIMError);
                return;
            case 18:
                V2FriendProvider.relayCheckFriendError(this.$callback, v2NIMError);
                return;
            // Indexes 19 to 28 and the default cover message relays.
            case 19:
                V2MessageProvider.dispatchGetMessageListByReferError(this.$callback, v2NIMError);
                return;
            case 20:
                V2MessageProvider.dispatchRemoveCollectionsError(this.$callback, v2NIMError);
                return;
            case 21:
                V2MessageProvider.dispatchAddQuickCommentError(this.$callback, v2NIMError);
                return;
            case 22:
                V2MessageProvider.dispatchUpdatePinError(this.$callback, v2NIMError);
                return;
            case 23:
                V2MessageProvider.dispatchUnpinMessageError(this.$callback, v2NIMError);
                return;
            case 24:
                V2MessageProvider.dispatchAddCollectionError(this.$callback, v2NIMError);
                return;
            case 25:
                V2MessageProvider.dispatchRemoveQuickCommentError(this.$callback, v2NIMError);
                return;
            // Team receipts and pin relays are numbered here alongside team and friend relays,
            // apart from the message relays numbered in MessageUserInfoSuccessDispatcher.
            case 26:
                V2MessageProvider.dispatchGetTeamReceiptsError(this.$callback, v2NIMError);
                return;
            case 27:
                V2MessageProvider.dispatchUpdateCollectionExtensionError(this.$callback, v2NIMError);
                return;
            case 28:
                V2MessageProvider.dispatchStopAIStreamError(this.$callback, v2NIMError);
                return;
            // Any index outside 0 to 28, negatives included, is reported as an attachment upload
            // cancel error.
            default:
                V2MessageProvider.dispatchCancelAttachmentUploadError(this.$callback, v2NIMError);
                return;
        }
    }
}
