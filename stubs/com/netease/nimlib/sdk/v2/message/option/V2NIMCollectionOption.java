// Stand-in for the IM SDK's collection list option.
package com.netease.nimlib.sdk.v2.message.option;

public class V2NIMCollectionOption {
}
