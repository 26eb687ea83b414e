// Stand-in for the IM SDK's user listener.
package com.netease.nimlib.sdk.v2.user;

/**
 * Declares no callbacks here, unlike the SDK's user listener.
 */
public interface V2NIMUserListener {
}
