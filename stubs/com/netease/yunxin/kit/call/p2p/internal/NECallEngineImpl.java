// Stand-in for the call kit's call engine (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallLog;

public class NECallEngineImpl {
    private static final String TAG = "NECallEngineImpl";

    public static void g(V2NIMSignallingChannelType type, CommonResult<?> result) {
        CallLog.d(TAG, "signalling channel " + type + " result " + (result == null ? null : result.code));
    }

    /** An engine internal whose body is unknown: no-op. */
    public static void e(CommonResult<?> result) {
    }
}
