// Stand-in for the IM SDK's V2 message.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMMessage {
}
