// Stand-in for the IM SDK's system message; type only.
package com.netease.nimlib.sdk.msg.model;

public class SystemMessage {
}
