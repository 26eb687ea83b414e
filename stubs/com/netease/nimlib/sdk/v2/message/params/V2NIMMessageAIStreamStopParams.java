// Stand-in for the IM SDK's AI stream stop params.
package com.netease.nimlib.sdk.v2.message.params;

/**
 * Carries no fields here, unlike the SDK class it imitates.
 */
public class V2NIMMessageAIStreamStopParams {
}
