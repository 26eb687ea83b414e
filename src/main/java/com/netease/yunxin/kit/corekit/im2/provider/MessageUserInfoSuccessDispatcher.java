/*
 * Routes successful message, notification and user info results from the SDK to static success
 * relays on V2MessageProvider, V2NotificationProvider and V2UserInfoProvider. An index fixed in
 * the constructor picks the relay. The result object is cast to that relay's parameter type before
 * it is forwarded with the stored FetchCallback. Indexes 0 to 18 reach message relays, 19 reaches
 * the notification relay, and 20 onward reach the user info relays, with any index outside 0 to 24
 * taking the last case.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;
import java.util.Map;

public final class MessageUserInfoSuccessDispatcher implements V2NIMSuccessCallback {
    /**
     * Forwarded unchanged to the relay the index picks.
     */
    public final FetchCallback $callback;
    /**
     * Fixed per instance; the cast in its case must match what the SDK delivers for that
     * operation.
     */
    public final int $callIndex;

    public MessageUserInfoSuccessDispatcher(FetchCallback callback, int callIndex) {
        this.$callIndex = callIndex;
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        // Each case returns right after its relay, so one relay runs per result; a result whose
        // type differs from the cast throws ClassCastException before the relay runs.
        switch (this.$callIndex) {
            case 0:
                // Void results arrive as null, and casting null to Void succeeds.
                V2MessageProvider.dispatchSendP2PReceiptSuccess(this.$callback, (Void) t);
                return;
            case 1:
                V2MessageProvider.dispatchGetPinMessageListSuccess(this.$callback, (List) t);
                return;
            case 2:
                // Quick comments come back as a raw Map; neither key nor value types are checked
                // here.
                V2MessageProvider.dispatchGetQuickCommentListSuccess(this.$callback, (Map) t);
                return;
            case 3:
                V2MessageProvider.dispatchRegenAIMessageSuccess(this.$callback, (Void) t);
                return;
            case 4:
                // Read receipts differ by chat type: P2P gives one V2NIMP2PMessageReadReceipt
                // here, while team detail gives a V2NIMTeamMessageReadReceiptDetail in case 5.
                V2MessageProvider.dispatchGetP2PReceiptSuccess(this.$callback, (V2NIMP2PMessageReadReceipt) t);
                return;
            case 5:
                V2MessageProvider.dispatchGetTeamReceiptDetailSuccess(this.$callback, (V2NIMTeamMessageReadReceiptDetail) t);
                return;
            case 6:
                V2MessageProvider.dispatchClearHistorySuccess(this.$callback, (Void) t);
                return;
            case 7:
                V2MessageProvider.dispatchSendTeamReceiptsSuccess(this.$callback, (Void) t);
                return;
            case 8:
                V2MessageProvider.dispatchGetMessageListSuccess(this.$callback, (List) t);
                return;
            case 9:
                V2MessageProvider.dispatchDeleteMessageSuccess(this.$callback, (Void) t);
                return;
            case 10:
                // Voice-to-text delivers the recognised text as a String.
                V2MessageProvider.dispatchVoiceToTextSuccess(this.$callback, (String) t);
                return;
            case 11:
                V2MessageProvider.dispatchDeleteMessagesSuccess(this.$callback, (Void) t);
                return;
            case 12:
                V2MessageProvider.dispatchInsertMessageSuccess(this.$callback, (V2NIMMessage) t);
                return;
            case 13:
                V2MessageProvider.dispatchUpdateLocalExtensionSuccess(this.$callback, (V2NIMMessage) t);
                return;
            case 14:
                V2MessageProvider.dispatchGetMessageListByIdsSuccess(this.$callback, (List) t);
                return;
            case 15:
                V2MessageProvider.dispatchSearchCloudMessagesSuccess(this.$callback, (List) t);
                return;
            case 16:
                V2MessageProvider.dispatchPinMessageSuccess(this.$callback, (Void) t);
                return;
            case 17:
                V2MessageProvider.dispatchGetCollectionListSuccess(this.$callback, (List) t);
                return;
            case 18:
                V2MessageProvider.dispatchRevokeMessageSuccess(this.$callback, (Void) t);
                return;
            // Index 19 is the only notification relay in this class.
            case 19:
                V2NotificationProvider.relaySendCustomNotificationSuccess(this.$callback, (Void) t);
                return;
            case 20:
                V2UserInfoProvider.handleGetUserListFromCloudSuccess(this.$callback, (List) t);
                return;
            case 21:
                V2UserInfoProvider.handleGetBlockListSuccess(this.$callback, (List) t);
                return;
            case 22:
                V2UserInfoProvider.handleRemoveUserFromBlockListSuccess(this.$callback, (Void) t);
                return;
            case 23:
                V2UserInfoProvider.handleGetUserInfoSuccess(this.$callback, (List) t);
                return;
            case 24:
                V2UserInfoProvider.handleAddUserToBlockListSuccess(this.$callback, (Void) t);
                return;
            // Every index not matched above, including negatives and values of 25 or more, ends at
            // the self-profile update relay with the result cast to Void.
            default:
                V2UserInfoProvider.handleUpdateSelfUserProfileSuccess(this.$callback, (Void) t);
                return;
        }
    }
}
