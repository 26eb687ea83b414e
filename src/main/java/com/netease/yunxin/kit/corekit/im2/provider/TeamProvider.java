/*
 * Passes the team service's outcomes to kit callbacks. These cover creating, dismissing, joining
 * and leaving teams, invitations and join applications, member roles, bans and kicks, and team and
 * member lookups and searches. Each success relay fixes the callback's result type, ranging from
 * Void for plain actions to V2NIMTeam, raw lists and the SDK's result objects. Every error relay
 * accepts a callback of any type and reports the error's code and desc.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamJoinActionInfoResult;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

/**
 * Relays of the team service's results, which the dispatchers reach by index. Each hands the
 * value, or the error's code and desc, on to the callback; a null callback drops it.
 */
public final class TeamProvider {
    /**
     * Dismissing yields Void, so onSuccess is always called with null.
     */
    public static void relayDismissTeamSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayDismissTeamError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Leaving a team also returns nothing beyond success.
     */
    public static void relayLeaveTeamSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayLeaveTeamError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Inviting members succeeds with a null Void, so no member data comes back here.
     */
    public static void relayInviteMemberSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayInviteMemberError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayRejectInvitationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayRejectInvitationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Accepting a join application yields Void, unlike accepting an invitation, which yields a
     * V2NIMTeam.
     */
    public static void relayAcceptJoinApplicationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayAcceptJoinApplicationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    public static void relayRejectJoinApplicationSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayRejectJoinApplicationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Kicking members returns nothing, so success is a null Void.
     */
    public static void relayKickMemberSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayKickMemberError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The joined team list is a raw List, and its elements are not type checked before the
     * callback gets them.
     */
    public static void relayJoinedTeamListSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayJoinedTeamListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Looking teams up by ids gives a raw List, handed on unchanged whether it is empty or not.
     */
    public static void relayTeamInfoByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayTeamInfoByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Looking members up by ids also yields a raw List.
     */
    public static void relayTeamMemberListByIdsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relayTeamMemberListByIdsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Getting team info yields one V2NIMTeam, passed on exactly as received.
     */
    public static void relayGetTeamInfoSuccess(FetchCallback<V2NIMTeam> callback, V2NIMTeam result) {
        Relay.success(callback, result);
    }

    public static void relayGetTeamInfoError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Updating team info returns nothing, so the updated team is not handed back through this
     * relay.
     */
    public static void relayUpdateTeamInfoSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayUpdateTeamInfoError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Changing member roles yields Void, so success says only that the call succeeded.
     */
    public static void relayUpdateMemberRoleSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayUpdateMemberRoleError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Transferring ownership returns nothing beyond success.
     */
    public static void relayTransferTeamOwnerSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayTransferTeamOwnerError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Setting the team's chat ban yields a null Void.
     */
    public static void relaySetTeamChatBannedSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relaySetTeamChatBannedError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Member search yields a raw List, passed on without any check of its element type.
     */
    public static void relaySearchTeamMembersSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relaySearchTeamMembersError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Join action info comes wrapped in one V2NIMTeamJoinActionInfoResult object, not as a bare
     * list.
     */
    public static void relayJoinActionInfoListSuccess(FetchCallback<V2NIMTeamJoinActionInfoResult> callback, V2NIMTeamJoinActionInfoResult result) {
        Relay.success(callback, result);
    }

    public static void relayJoinActionInfoListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Creating a team yields a V2NIMCreateTeamResult rather than the V2NIMTeam that the get and
     * join relays use.
     */
    public static void relayCreateTeamSuccess(FetchCallback<V2NIMCreateTeamResult> callback, V2NIMCreateTeamResult result) {
        Relay.success(callback, result);
    }

    public static void relayCreateTeamError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Setting a member's chat ban returns nothing, so success carries null.
     */
    public static void relaySetMemberChatBannedSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relaySetMemberChatBannedError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Team search yields a raw List, like member search.
     */
    public static void relaySearchTeamsSuccess(FetchCallback<List> callback, List result) {
        Relay.success(callback, result);
    }

    public static void relaySearchTeamsError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Applying to join yields a V2NIMTeam on success, the same type as getting team info.
     */
    public static void relayApplyJoinTeamSuccess(FetchCallback<V2NIMTeam> callback, V2NIMTeam result) {
        Relay.success(callback, result);
    }

    public static void relayApplyJoinTeamError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Updating one's own member info returns nothing.
     */
    public static void relayUpdateSelfTeamMemberInfoSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayUpdateSelfTeamMemberInfoError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Accepting an invitation yields a V2NIMTeam, typed like relayApplyJoinTeamSuccess.
     */
    public static void relayAcceptInvitationSuccess(FetchCallback<V2NIMTeam> callback, V2NIMTeam result) {
        Relay.success(callback, result);
    }

    public static void relayAcceptInvitationError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * Clearing join action info has a Void success.
     */
    public static void relayClearJoinActionInfoSuccess(FetchCallback<Void> callback, Void result) {
        Relay.success(callback, result);
    }

    public static void relayClearJoinActionInfoError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The cloud lookup yields a V2NIMTeam, the same type as relayGetTeamInfoSuccess, so one
     * callback type can serve both.
     */
    public static void relayTeamInfoFromCloudSuccess(FetchCallback<V2NIMTeam> callback, V2NIMTeam result) {
        Relay.success(callback, result);
    }

    public static void relayTeamInfoFromCloudError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }

    /**
     * The member list arrives wrapped in a V2NIMTeamMemberListResult, unlike the raw List from
     * relayTeamMemberListByIdsSuccess.
     */
    public static void relayTeamMemberListSuccess(FetchCallback<V2NIMTeamMemberListResult> callback, V2NIMTeamMemberListResult result) {
        Relay.success(callback, result);
    }

    public static void relayTeamMemberListError(FetchCallback<?> callback, V2NIMError error) {
        Relay.error(callback, error);
    }
}
