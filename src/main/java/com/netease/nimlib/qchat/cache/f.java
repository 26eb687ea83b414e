/*
 * Defers a call for later execution on a Runnable, passing the stored c instance and packet to c.j
 * when the mode is 0 and to c.p otherwise.
 */
package com.netease.nimlib.qchat.cache;

/**
 * 按模式调用缓存上对应操作的任务
 */
public final class f implements Runnable {
    public final int a;
    public final c b;
    public final com.netease.nimlib.push.packet.b.c c_3;

    public f(c owner, com.netease.nimlib.push.packet.b.c message, int mode) {
        this.a = mode;
        this.b = owner;
        this.c_3 = message;
    }

    @Override
    public final void run() {
        // Any mode other than 0, including negative values, takes the c.p branch.
        switch (a) {
            case 0:
                c.j(b, c_3);
                break;

            default:
                c.p(b, c_3);
                break;
        }
    }
}
