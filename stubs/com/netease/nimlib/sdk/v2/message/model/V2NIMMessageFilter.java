// Stand-in for the IM SDK's V2 message filter (not on Maven Central).
package com.netease.nimlib.sdk.v2.message.model;

public class V2NIMMessageFilter {
}
