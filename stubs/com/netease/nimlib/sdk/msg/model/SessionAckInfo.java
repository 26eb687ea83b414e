// Stand-in for the IM SDK's read-receipt info (not on Maven Central).
package com.netease.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
