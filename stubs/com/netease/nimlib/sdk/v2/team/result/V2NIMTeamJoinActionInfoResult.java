// Stand-in for the IM SDK's team join action list result.
package com.netease.nimlib.sdk.v2.team.result;

/**
 * Carries no fields here, unlike the SDK's paged join-action result.
 */
public class V2NIMTeamJoinActionInfoResult {
}
