/*
 * Routes a failed SDK request to one of thirty static error relays covering local conversations,
 * login, settings, storage URL conversion and team management. The index fixed in the constructor
 * selects the relay, which receives the stored FetchCallback and the V2NIMError. The numbering
 * matches ProviderSuccessDispatcher case for case, so both listeners for one request share an
 * index. Further team relays sit in TeamFriendFailureDispatcher under their own numbering, so an
 * index only has meaning together with the dispatcher class it was built for.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public final class ProviderFailureDispatcher implements V2NIMFailureCallback {
    /**
     * Passed unchanged to the chosen relay; this class never reports to it directly.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance and read on each failure.
     */
    public final int $callIndex;

    public ProviderFailureDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onFailure(V2NIMError v2NIMError) {
        // One relay runs per failure; every case returns at once, so there is no fall-through.
        switch (this.$callIndex) {
            // Indexes 0 to 6 cover local conversation relays.
            case 0:
                LocalConversationProvider.relayConversationListByOptionError(this.$callback, v2NIMError);
                return;
            case 1:
                LocalConversationProvider.relayClearTotalUnreadCountError(this.$callback, v2NIMError);
                return;
            case 2:
                LocalConversationProvider.relayUnreadCountByIdsError(this.$callback, v2NIMError);
                return;
            case 3:
                LocalConversationProvider.relayCreateConversationError(this.$callback, v2NIMError);
                return;
            case 4:
                LocalConversationProvider.relayClearUnreadCountByTypesError(this.$callback, v2NIMError);
                return;
            case 5:
                LocalConversationProvider.relayUnreadCountByFilterError(this.$callback, v2NIMError);
                return;
            case 6:
                LocalConversationProvider.relayClearUnreadCountByIdsError(this.$callback, v2NIMError);
                return;
            // Indexes 7 and 8 cover login and logout.
            case 7:
                LoginProvider.relayLoginError(this.$callback, v2NIMError);
                return;
            case 8:
                LoginProvider.relayLogoutError(this.$callback, v2NIMError);
                return;
            // Indexes 9 and 10 set mute modes; 11 is storage URL conversion.
            case 9:
                SettingProvider.relaySetP2PMessageMuteModeError(this.$callback, v2NIMError);
                return;
            case 10:
                SettingProvider.relaySetTeamMessageMuteModeError(this.$callback, v2NIMError);
                return;
            case 11:
                StorageProvider.relayUrlConvertError(this.$callback, v2NIMError);
                return;
            // Indexes 12 to 28 and the default cover team relays.
            case 12:
                TeamProvider.relayDismissTeamError(this.$callback, v2NIMError);
                return;
            case 13:
                TeamProvider.relayLeaveTeamError(this.$callback, v2NIMError);
                return;
            case 14:
                TeamProvider.relayInviteMemberError(this.$callback, v2NIMError);
                return;
            case 15:
                TeamProvider.relayRejectInvitationError(this.$callback, v2NIMError);
                return;
            case 16:
                TeamProvider.relayAcceptJoinApplicationError(this.$callback, v2NIMError);
                return;
            case 17:
                TeamProvider.relayRejectJoinApplicationError(this.$callback, v2NIMError);
                return;
            case 18:
                TeamProvider.relayKickMemberError(this.$callback, v2NIMError);
                return;
            // The joined team list is case 19 here, while the team member list is case 7 in
            // TeamFriendFailureDispatcher, so team indexes are not shared across the two classes.
            case 19:
                TeamProvider.relayJoinedTeamListError(this.$callback, v2NIMError);
                return;
            case 20:
                TeamProvider.relayTeamInfoByIdsError(this.$callback, v2NIMError);
                return;
            case 21:
                TeamProvider.relayTeamMemberListByIdsError(this.$callback, v2NIMError);
                return;
            case 22:
                TeamProvider.relayGetTeamInfoError(this.$callback, v2NIMError);
                return;
            case 23:
                TeamProvider.relayUpdateTeamInfoError(this.$callback, v2NIMError);
                return;
            case 24:
                TeamProvider.relayUpdateMemberRoleError(this.$callback, v2NIMError);
                return;
            case 25:
                TeamProvider.relayTransferTeamOwnerError(this.$callback, v2NIMError);
                return;
            case 26:
                TeamProvider.relaySetTeamChatBannedError(this.$callback, v2NIMError);
                return;
            case 27:
                TeamProvider.relaySearchTeamMembersError(this.$callback, v2NIMError);
                return;
            case 28:
                TeamProvider.relayJoinActionInfoListError(this.$callback, v2NIMError);
                return;
            // Any index outside 0 to 28, negatives included, is reported as a team creation error.
            default:
                TeamProvider.relayCreateTeamError(this.$callback, v2NIMError);
                return;
        }
    }
}
