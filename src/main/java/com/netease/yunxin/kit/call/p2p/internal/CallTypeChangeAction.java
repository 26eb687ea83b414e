/*
 * Forwards one call type change to a single delegate while the registered delegates are iterated,
 * choosing the notification path by opCode.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCInternalDelegateManager;

public final class CallTypeChangeAction implements IterateAction {
    public final int opCode;
    public final NECallTypeChangeInfo typeChangeInfo;

    public CallTypeChangeAction(NECallTypeChangeInfo typeChangeInfo, int opCode) {
        this.opCode = opCode;
        this.typeChangeInfo = typeChangeInfo;
    }

    @Override
    public final void onAction(Object delegate) {
        // opCode 0 expects an NECallEngineDelegate and any other value a legacy
        // NERTCCallingDelegate; the delegate passed in must match, or the cast throws
        // ClassCastException.
        if (0 != opCode) {
            NERTCInternalDelegateManager.dispatchCallTypeChange(typeChangeInfo, (NERTCCallingDelegate) delegate);
        } else {
            NECallEngineDelegateMgr.notifyCallTypeChange(typeChangeInfo, (NECallEngineDelegate) delegate);
        }
    }
}
