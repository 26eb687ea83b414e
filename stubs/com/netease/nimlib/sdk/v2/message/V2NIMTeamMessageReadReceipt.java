// Stand-in for the IM SDK's team message read receipt.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMTeamMessageReadReceipt {
}
