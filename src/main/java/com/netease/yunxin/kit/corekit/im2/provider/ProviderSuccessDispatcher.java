/*
 * Routes a successful SDK result to one of thirty static success relays for local conversations,
 * login, settings, storage URL conversion and team management. The constructor's index picks the
 * relay. The untyped result is cast to that relay's parameter type before being forwarded with the
 * stored FetchCallback. The numbering matches ProviderFailureDispatcher, so one request's two
 * listeners share an index. A result of a different type from the cast in its case throws
 * ClassCastException before the relay runs.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMLocalConversationResult;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamJoinActionInfoResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public final class ProviderSuccessDispatcher implements V2NIMSuccessCallback {
    /**
     * Forwarded unchanged to the relay the index picks.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance; it decides both the relay and the cast applied to the result.
     */
    public final int $callIndex;

    public ProviderSuccessDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        // Each case returns right after its relay, so only one relay runs per result.
        switch (this.$callIndex) {
            case 0:
                // Local listing by option yields a V2NIMLocalConversationResult wrapper rather
                // than a plain List.
                LocalConversationProvider.relayConversationListByOptionSuccess(this.$callback, (V2NIMLocalConversationResult) t);
                return;
            case 1:
                // Void results arrive as null; casting null to Void succeeds, so the relay
                // receives null.
                LocalConversationProvider.relayClearTotalUnreadCountSuccess(this.$callback, (Void) t);
                return;
            case 2:
                // Unread counts arrive boxed as Integer and are forwarded without unboxing.
                LocalConversationProvider.relayUnreadCountByIdsSuccess(this.$callback, (Integer) t);
                return;
            case 3:
                LocalConversationProvider.relayCreateConversationSuccess(this.$callback, (V2NIMLocalConversation) t);
                return;
            case 4:
                LocalConversationProvider.relayClearUnreadCountByTypesSuccess(this.$callback, (Void) t);
                return;
            case 5:
                LocalConversationProvider.relayUnreadCountByFilterSuccess(this.$callback, (Integer) t);
                return;
            case 6:
                // Clearing by ids returns a raw List; its element type is not checked here.
                LocalConversationProvider.relayClearUnreadCountByIdsSuccess(this.$callback, (List) t);
                return;
            case 7:
                LoginProvider.relayLoginSuccess(this.$callback, (Void) t);
                return;
            case 8:
                LoginProvider.relayLogoutSuccess(this.$callback, (Void) t);
                return;
            case 9:
                SettingProvider.relaySetP2PMessageMuteModeSuccess(this.$callback, (Void) t);
                return;
            case 10:
                SettingProvider.relaySetTeamMessageMuteModeSuccess(this.$callback, (Void) t);
                return;
            case 11:
                // URL conversion hands back the converted address as a String.
                StorageProvider.relayUrlConvertSuccess(this.$callback, (String) t);
                return;
            case 12:
                TeamProvider.relayDismissTeamSuccess(this.$callback, (Void) t);
                return;
            case 13:
                TeamProvider.relayLeaveTeamSuccess(this.$callback, (Void) t);
                return;
            case 14:
                TeamProvider.relayInviteMemberSuccess(this.$callback, (Void) t);
                return;
            case 15:
                TeamProvider.relayRejectInvitationSuccess(this.$callback, (Void) t);
                return;
            case 16:
                TeamProvider.relayAcceptJoinApplicationSuccess(this.$callback, (Void) t);
                return;
            case 17:
                TeamProvider.relayRejectJoinApplicationSuccess(this.$callback, (Void) t);
                return;
            case 18:
                TeamProvider.relayKickMemberSuccess(this.$callback, (Void) t);
                return;
            case 19:
                TeamProvider.relayJoinedTeamListSuccess(this.$callback, (List) t);
                return;
            case 20:
                TeamProvider.relayTeamInfoByIdsSuccess(this.$callback, (List) t);
                return;
            case 21:
                TeamProvider.relayTeamMemberListByIdsSuccess(this.$callback, (List) t);
                return;
            case 22:
                // A single team lookup yields one V2NIMTeam, while cases 19 to 21 yield lists.
                TeamProvider.relayGetTeamInfoSuccess(this.$callback, (V2NIMTeam) t);
                return;
            case 23:
                TeamProvider.relayUpdateTeamInfoSuccess(this.$callback, (Void) t);
                return;
            case 24:
                TeamProvider.relayUpdateMemberRoleSuccess(this.$callback, (Void) t);
                return;
            case 25:
                TeamProvider.relayTransferTeamOwnerSuccess(this.$callback, (Void) t);
                return;
            case 26:
                TeamProvider.relaySetTeamChatBannedSuccess(this.$callback, (Void) t);
                return;
            case 27:
                TeamProvider.relaySearchTeamMembersSuccess(this.$callback, (List) t);
                return;
            case 28:
                // Join action info comes wrapped in a V2NIMTeamJoinActionInfoResult.
                TeamProvider.relayJoinActionInfoListSuccess(this.$callback, (V2NIMTeamJoinActionInfoResult) t);
                return;
            // Any index outside 0 to 28 is treated as team creation, whose result is cast to
            // V2NIMCreateTeamResult.
            default:
                TeamProvider.relayCreateTeamSuccess(this.$callback, (V2NIMCreateTeamResult) t);
                return;
        }
    }
}
