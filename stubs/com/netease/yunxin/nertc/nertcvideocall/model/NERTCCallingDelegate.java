// Stand-in for the call kit's legacy call delegate (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;

public interface NERTCCallingDelegate {
    void onInvited(InvitedInfo invitedInfo);

    void onUserNetworkQuality(Entry[] stats);

    void timeOut();
}
