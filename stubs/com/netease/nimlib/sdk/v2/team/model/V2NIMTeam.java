// Stand-in for the IM SDK's team.
package com.netease.nimlib.sdk.v2.team.model;

/**
 * Carries no fields here, so no team id or name, unlike the SDK's team.
 */
public class V2NIMTeam {
}
