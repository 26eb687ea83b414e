// Stand-in for the IM SDK's message revoke params.
package com.netease.nimlib.sdk.v2.message.params;

/**
 * Carries no fields here, unlike the SDK's revoke options class.
 */
public class V2NIMMessageRevokeParams {
}
