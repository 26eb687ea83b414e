// Stand-in for the IM SDK's AI model call result.
package com.netease.nimlib.sdk.v2.ai.result;

public class V2NIMAIModelCallResult {
}
