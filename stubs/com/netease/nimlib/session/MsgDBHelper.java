// Stand-in for the IM SDK's message database: messages in memory, keyed by local seq id.
package com.netease.nimlib.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgDBHelper {
    private static final Map<Long, IMMessageImpl> MESSAGES = new HashMap<>();

    /** The stored messages in the order of the ids given; unknown ids are skipped. */
    public static synchronized List<IMMessageImpl> queryMsgListBySeqId(List<Long> seqIds) {
        List<IMMessageImpl> result = new ArrayList<>();
        for (Long seqId : seqIds) {
            IMMessageImpl message = MESSAGES.get(seqId);
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    /** Stores a message under its seq id (tests). */
    public static synchronized void saveMessage(IMMessageImpl message) {
        MESSAGES.put(message.getMessageId(), message);
    }
}
