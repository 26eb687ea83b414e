/*
 * Routes a successful SDK result to one of thirty static success relays for team, friend and
 * message operations. The constructor's index picks the relay. The result object is cast to that
 * relay's parameter type before it is passed on with the stored FetchCallback. Indexes line up
 * with TeamFriendFailureDispatcher, so both listeners for one request are built with the same
 * index. A result whose type differs from the cast in its case throws ClassCastException before
 * any relay runs.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult;
import com.netease.nimlib.sdk.v2.message.V2NIMCollection;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;
import java.util.Map;

public final class TeamFriendSuccessDispatcher implements V2NIMSuccessCallback {
    /**
     * Forwarded unchanged to the relay the index picks.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance; it decides both the relay and the cast applied to the result.
     */
    public final int $callIndex;

    public TeamFriendSuccessDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        // Each case returns right after its relay, so only one relay runs per result.
        switch (this.$callIndex) {
            case 0:
                // Void results arrive as null and the cast to Void succeeds, so the relay receives
                // null.
                TeamProvider.relaySetMemberChatBannedSuccess(this.$callback, (Void) t);
                return;
            case 1:
                TeamProvider.relaySearchTeamsSuccess(this.$callback, (List) t);
                return;
            case 2:
                // Applying to join yields a V2NIMTeam rather than Void, as does accepting an
                // invitation in case 4.
                TeamProvider.relayApplyJoinTeamSuccess(this.$callback, (V2NIMTeam) t);
                return;
            case 3:
                TeamProvider.relayUpdateSelfTeamMemberInfoSuccess(this.$callback, (Void) t);
                return;
            case 4:
                TeamProvider.relayAcceptInvitationSuccess(this.$callback, (V2NIMTeam) t);
                return;
            case 5:
                TeamProvider.relayClearJoinActionInfoSuccess(this.$callback, (Void) t);
                return;
            case 6:
                TeamProvider.relayTeamInfoFromCloudSuccess(this.$callback, (V2NIMTeam) t);
                return;
            case 7:
                // Member listing comes as a V2NIMTeamMemberListResult wrapper, not a bare List.
                TeamProvider.relayTeamMemberListSuccess(this.$callback, (V2NIMTeamMemberListResult) t);
                return;
            case 8:
                V2FriendProvider.relayAddFriendSuccess(this.$callback, (Void) t);
                return;
            case 9:
                V2FriendProvider.relayDeleteFriendSuccess(this.$callback, (Void) t);
                return;
            case 10:
                // The unread application count is a boxed Integer, forwarded without unboxing.
                V2FriendProvider.relayUnreadApplicationCountSuccess(this.$callback, (Integer) t);
                return;
            case 11:
                V2FriendProvider.relayFriendListSuccess(this.$callback, (List) t);
                return;
            case 12:
                V2FriendProvider.relayFriendByIdsSuccess(this.$callback, (List) t);
                return;
            case 13:
                V2FriendProvider.relaySetFriendInfoSuccess(this.$callback, (Void) t);
                return;
            case 14:
                // Application listing is wrapped in a V2NIMFriendAddApplicationResult.
                V2FriendProvider.relayAddApplicationListSuccess(this.$callback, (V2NIMFriendAddApplicationResult) t);
                return;
            case 15:
                V2FriendProvider.relayAcceptAddApplicationSuccess(this.$callback, (Void) t);
                return;
            case 16:
                V2FriendProvider.relayRejectAddApplicationSuccess(this.$callback, (Void) t);
                return;
            case 17:
                V2FriendProvider.relayClearAllAddApplicationSuccess(this.$callback, (Void) t);
                return;
            case 18:
                // Friend check results come as a raw Map; key and value types are not checked
                // here.
                V2FriendProvider.relayCheckFriendSuccess(this.$callback, (Map) t);
                return;
            case 19:
                V2MessageProvider.dispatchGetMessageListByReferSuccess(this.$callback, (List) t);
                return;
            case 20:
                // Removing collections yields an Integer, not Void.
                V2MessageProvider.dispatchRemoveCollectionsSuccess(this.$callback, (Integer) t);
                return;
            case 21:
                V2MessageProvider.dispatchAddQuickCommentSuccess(this.$callback, (Void) t);
                return;
            case 22:
                V2MessageProvider.dispatchUpdatePinSuccess(this.$callback, (Void) t);
                return;
            case 23:
                V2MessageProvider.dispatchUnpinMessageSuccess(this.$callback, (Void) t);
                return;
            case 24:
                // Adding a collection and updating its extension in case 27 both yield a
                // V2NIMCollection.
                V2MessageProvider.dispatchAddCollectionSuccess(this.$callback, (V2NIMCollection) t);
                return;
            case 25:
                V2MessageProvider.dispatchRemoveQuickCommentSuccess(this.$callback, (Void) t);
                return;
            case 26:
                V2MessageProvider.dispatchGetTeamReceiptsSuccess(this.$callback, (List) t);
                return;
            case 27:
                V2MessageProvider.dispatchUpdateCollectionExtensionSuccess(this.$callback, (V2NIMCollection) t);
                return;
            case 28:
                V2MessageProvider.dispatchStopAIStreamSuccess(this.$callback, (Void) t);
                return;
            // Any index outside 0 to 28 is treated as a cancelled attachment upload, with its
            // result cast to Void.
            default:
                V2MessageProvider.dispatchCancelAttachmentUploadSuccess(this.$callback, (Void) t);
                return;
        }
    }
}
