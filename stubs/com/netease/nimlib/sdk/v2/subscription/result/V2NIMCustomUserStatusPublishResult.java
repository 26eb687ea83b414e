// Stand-in for the IM SDK's custom user status publish result.
package com.netease.nimlib.sdk.v2.subscription.result;

/**
 * Carries no fields here, unlike the SDK's publish result.
 */
public class V2NIMCustomUserStatusPublishResult {
}
