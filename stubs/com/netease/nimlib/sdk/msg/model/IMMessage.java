// Stand-in for the IM SDK's message interface (not on Maven Central).
package com.netease.nimlib.sdk.msg.model;

/**
 * The SDK's IMMessage declares getters such as getUuid; this declares none.
 */
public interface IMMessage {
}
