// Stand-in for the IM SDK's send message params.
package com.netease.nimlib.sdk.v2.message.params;

/**
 * Carries no fields here, unlike the SDK's send options class.
 */
public class V2NIMSendMessageParams {
}
