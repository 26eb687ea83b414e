// Stand-in for the IM SDK's cloud message search params.
package com.netease.nimlib.sdk.v2.message.params;

/**
 * Carries no fields here, unlike the SDK's search options class.
 */
public class V2NIMMessageSearchParams {
}
