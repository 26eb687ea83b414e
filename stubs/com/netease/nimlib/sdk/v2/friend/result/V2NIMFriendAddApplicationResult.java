// Stand-in for the IM SDK's friend application list result.
package com.netease.nimlib.sdk.v2.friend.result;

public class V2NIMFriendAddApplicationResult {
}
