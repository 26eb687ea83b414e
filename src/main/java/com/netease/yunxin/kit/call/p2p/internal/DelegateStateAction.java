/*
 * Carries one account's boolean media state change and delivers it to each delegate handed over
 * during iteration. Delivery goes through either the NECallEngineDelegateMgr notify methods or the
 * legacy NERTCInternalDelegateManager dispatch methods. All fields are final and nothing is tied
 * to a delegate, so one instance serves every delegate in a pass.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCInternalDelegateManager;

public final class DelegateStateAction implements IterateAction {
    public final int opCode;
    public final String accountKey;
    /**
     * Means muted for the mute codes and available for the availability codes, and is passed
     * through unchanged.
     */
    public final boolean enabled;

    public DelegateStateAction(int opCode, String accountKey, boolean enabled) {
        this.opCode = opCode;
        this.accountKey = accountKey;
        this.enabled = enabled;
    }

    @Override
    public final void onAction(Object delegate) {
        // opCode selects which delegate notification is forwarded
        switch (opCode) {
            // Codes 0 to 2 target NECallEngineDelegate and codes 3 to 6 the legacy
            // NERTCCallingDelegate. For example, opCode 4 casts to NERTCCallingDelegate and
            // dispatches audio muted, and any value above 5 lands on audio available.
            case 0:
                NECallEngineDelegateMgr.notifyVideoMuted(accountKey, enabled, (NECallEngineDelegate) delegate);
                break;

            case 1:
                NECallEngineDelegateMgr.notifyAudioMuted(accountKey, enabled, (NECallEngineDelegate) delegate);
                break;

            case 2:
                NECallEngineDelegateMgr.notifyVideoAvailable(accountKey, enabled, (NECallEngineDelegate) delegate);
                break;

            case 3:
                NERTCInternalDelegateManager.dispatchVideoMuted(accountKey, enabled, (NERTCCallingDelegate) delegate);
                break;

            case 4:
                NERTCInternalDelegateManager.dispatchAudioMuted(accountKey, enabled, (NERTCCallingDelegate) delegate);
                break;

            case 5:
                NERTCInternalDelegateManager.dispatchCameraAvailable(accountKey, enabled, (NERTCCallingDelegate) delegate);
                break;

            default:
                NERTCInternalDelegateManager.dispatchAudioAvailable(accountKey, enabled, (NERTCCallingDelegate) delegate);
                break;
        }
    }
}
