// Stand-in for the IM SDK's AI model stream call result (v1).
package com.netease.nimlib.sdk.ai.result;

public class NIMAIModelStreamCallResult {
}
