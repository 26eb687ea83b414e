// Stand-in for the IM SDK's passthrough proxy notification.
package com.netease.nimlib.sdk.v2.passthrough.model;

/**
 * Carries no fields here, unlike the SDK's notification class.
 */
public class V2NIMProxyNotify {
}
