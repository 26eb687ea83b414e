/*
 * Holds a fixed index that picks one of many single-argument conversions in transform, and also
 * answers message filtering by delegating to j_2.a whatever the index. So one object can be handed
 * both to a collection conversion and to a message filter, but only transform reads the index.
 * Each branch casts its input to the type that branch expects before it calls the conversion.
 */
package com.netease.nimlib.qchat.cache;

import com.netease.nimlib.qchat.d.a.cf;
import com.netease.nimlib.qchat.i_2;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.model.aj;
import com.netease.nimlib.qchat.model.r_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.qchat.model.QChatUnreadInfo;
import com.netease.nimlib.sdk.qchat.param.QChatSearchServerByPageParam;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.j_2;
import com.netease.nimlib.superteam.c_2;

/**
 * 按索引选择转换函数，同时用作消息过滤器
 */
public final class g implements com.netease.nimlib.util.CollectionUtil.Converter, IMMessageFilter {
    /**
     * Set once in the constructor; it selects the transform branch and is never read by
     * shouldIgnore.
     */
    public final int a;

    public g(int caseIndex) {
        this.a = caseIndex;
    }

    @Override
    public boolean shouldIgnore(IMMessage imMessage) {
        // The result depends only on the message, so g objects with different indexes filter
        // identically.
        return j_2.a(imMessage);
    }

    @Override
    public Object transform(Object o) {
        // The cast in each case must match the elements being converted: passing a String with
        // index 13, for example, throws ClassCastException before any conversion runs.
        switch (a) {
            case 0:
                return c.C((b_2) o);
            case 1:
                return c.r((b_2) o);
            case 2:
                return c.k((com.netease.nimlib.push.packet.b.c) o);
            case 3:
                return c.e((b_2) o);
            case 4:
                // Index 4 is the only branch that reads a getter on the input instead of calling a
                // static conversion.
                return ((QChatUnreadInfo) o).getChannelId();
            case 5:
                return QChatMessageImpl.fromProperty((com.netease.nimlib.push.packet.b.c) o);
            case 6:
                return r_2.a((com.netease.nimlib.push.packet.b.c) o);
            case 7:
                return cf.e((com.netease.nimlib.push.packet.b.c) o);
            case 8:
                return cf.f((com.netease.nimlib.push.packet.b.c) o);
            case 9:
                return cf.g((com.netease.nimlib.push.packet.b.c) o);
            case 10:
                return cf.h((com.netease.nimlib.push.packet.b.c) o);
            case 11:
                return com.netease.nimlib.qchat.d.a.g.e((com.netease.nimlib.push.packet.b.c) o);
            case 12:
                return aj.a((com.netease.nimlib.push.packet.b.c) o);
            case 13:
                return i_2.b((QChatMessageImpl) o);
            case 14:
                // The input is cast to Integer here, so a list converted with index 14 must hold
                // boxed integers.
                return QChatSearchServerByPageParam.a((Integer) o);
            case 15:
                return com.netease.nimlib.session.b.d_2.e((IMMessage) o);
            case 16:
                return com.netease.nimlib.session.b.d_2.d((IMMessage) o);
            case 17:
                return com.netease.nimlib.session.b.d_2.q((IMMessageImpl) o);
            case 18:
                return com.netease.nimlib.session.b.d_2.i((String) o);
            case 19:
                return com.netease.nimlib.session.b.d_2.k((IMMessageImpl) o);
            case 20:
                return com.netease.nimlib.session.b.d_2.o((String) o);
            case 21:
                return com.netease.nimlib.session.b.d_2.m((IMMessage) o);
            // There is no case 22, so index 22 falls to default, as does any index above 28 or
            // below 0; default casts to V2NIMMessageType, so such an index needs that input type.
            case 23:
                return IMMessageImpl.toStringSimple((com.netease.nimlib.v2.k.a.a_2) o);
            case 24:
                return com.netease.nimlib.superteam.a.a_2.e((com.netease.nimlib.push.packet.b.c) o);
            case 25:
                return c_2.a((com.netease.nimlib.push.packet.b.c) o);
            case 26:
                return com.netease.nimlib.v2.f.b_2.d((SystemMessage) o);
            case 27:
                return com.netease.nimlib.v2.k.f.c((V2NIMMessageType) o);
            case 28:
                return com.netease.nimlib.v2.k.f.f((IMMessage) o);
            default:
                return com.netease.nimlib.v2.k.f.e((V2NIMMessageType) o);
        }
    }
}
