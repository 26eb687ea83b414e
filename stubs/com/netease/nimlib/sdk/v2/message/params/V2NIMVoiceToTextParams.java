// Stand-in for the IM SDK's voice-to-text params.
package com.netease.nimlib.sdk.v2.message.params;

/**
 * Carries no fields here, unlike the SDK's voice-to-text options class.
 */
public class V2NIMVoiceToTextParams {
}
