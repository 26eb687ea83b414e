// Stand-in for the IM SDK's message reference.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMMessageRefer {
}
