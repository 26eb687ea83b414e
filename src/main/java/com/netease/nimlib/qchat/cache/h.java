/*
 * Binds a c instance and a list into a Converter whose transform passes both, with each packet, to
 * c.z for mode 0 or to c.q otherwise.
 */
package com.netease.nimlib.qchat.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 借助缓存实例和给定列表转换单个元素
 */
public final class h implements com.netease.nimlib.util.CollectionUtil.Converter {
    public final List c_3;
    public final c b;
    public final int a;

    public h(c owner, List list, int mode) {
        this.a = mode;
        this.b = owner;
        this.c_3 = list;
    }

    @Override
    public final Object transform(Object packet) {
        switch (a) {
            case 0:
                // Mode 0 casts the list to ArrayList, so any other List type throws here.
                return c.z(this.b, (ArrayList) this.c_3, (com.netease.nimlib.push.packet.b.c) packet);

            default:
                return c.q(this.b, this.c_3, (com.netease.nimlib.push.packet.b.c) packet);
        }
    }
}
