// Stand-in for the IM SDK's create-team result.
package com.netease.nimlib.sdk.v2.team.result;

/**
 * Carries no fields here, unlike the SDK's create-team result.
 */
public class V2NIMCreateTeamResult {
}
