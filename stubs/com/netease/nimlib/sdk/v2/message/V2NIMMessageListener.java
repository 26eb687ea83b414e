// Stand-in for the IM SDK's message listener.
package com.netease.nimlib.sdk.v2.message;

/**
 * The SDK's listener declares callbacks such as onReceiveMessages; this one declares none.
 */
public interface V2NIMMessageListener {
}
