// Stand-in for the IM SDK's message (not on Maven Central): the fields its callers read.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class IMMessageImpl implements IMMessage {
    private final long messageId;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final int msgTypeInner;
    private final int subtype;

    public IMMessageImpl(long messageId, String sessionId, SessionTypeEnum sessionType, String fromAccount,
            int msgTypeInner, int subtype) {
        this.messageId = messageId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.msgTypeInner = msgTypeInner;
        this.subtype = subtype;
    }

    /** The local sequence id. */
    public long getMessageId() {
        return messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public int getMsgTypeInner() {
        return msgTypeInner;
    }

    public int getSubtype() {
        return subtype;
    }

    /** An SDK internal whose body is unknown: answers null. */
    public static String toStringSimple(com.netease.nimlib.v2.k.a.a_2 message) {
        return null;
    }
}
