// Stand-in for the IM SDK's team member list result.
package com.netease.nimlib.sdk.v2.team.result;

/**
 * Carries no fields here, unlike the SDK's paged member list result.
 */
public class V2NIMTeamMemberListResult {
}
