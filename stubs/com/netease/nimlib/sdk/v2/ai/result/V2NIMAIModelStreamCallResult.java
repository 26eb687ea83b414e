// Stand-in for the IM SDK's AI model stream call result.
package com.netease.nimlib.sdk.v2.ai.result;

public class V2NIMAIModelStreamCallResult {
}
