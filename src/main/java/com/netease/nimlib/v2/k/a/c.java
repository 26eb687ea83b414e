/*
 * Serializable holder of a message's local state: direction, status, attachment status, session
 * id, a quick-comment update time, a deleted flag, a string d and an int c. Writes go through
 * overloads of a() and b(), so the argument's static type picks the field that changes.
 */
package com.netease.nimlib.v2.k.a;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.io.Serializable;

public class c implements Serializable {
    /**
     * Starts at 1 and changes only through a(int); a() reads it back.
     */
    private int c = 1;
    private MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private AttachStatusEnum attachStatus;
    private String d;
    private String sessionId;
    private long quickCommentUpdateTime;
    private boolean deleted = false;

    public void setYidunAntiSpamRes(String res) {
    }

    public void a(String sessionId) {
        this.sessionId = sessionId;
    }

    public void b(String value) {
        this.d = value;
    }

    /**
     * Never returns null: an attach status that was never set, or was set to null through
     * a(AttachStatusEnum), reads as AttachStatusEnum.def.
     */
    public AttachStatusEnum c()
    {
        if (this.attachStatus == null) {
            return AttachStatusEnum.def;
        }
        return this.attachStatus;
    }
    public MsgDirectionEnum getDirect() {
        return this.direct;
    }

    public long getQuickCommentUpdateTime() {
        return this.quickCommentUpdateTime;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public MsgStatusEnum getStatus() {
        return this.status;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public void a(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public String b() {
        return this.d;
    }
    public int a() {
        return this.c;
    }

    public void a(int value) {
        this.c = value;
    }
    public void a(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }
    public void a(boolean deleted) {
        this.deleted = deleted;
    }
    /**
     * Overload choice matters here: a(5) with an int literal writes c, while a(5L) writes this
     * field.
     */
    public void a(long quickCommentUpdateTime) {
        this.quickCommentUpdateTime = quickCommentUpdateTime;
    }
}
