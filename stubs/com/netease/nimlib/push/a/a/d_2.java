// Stand-in for an IM SDK packet handler (obfuscated): keeps the flag it is built with.
package com.netease.nimlib.push.a.a;

public class d_2 extends com.netease.nimlib.biz.c.a_2 {
    public final boolean a;

    public d_2(boolean flag) {
        this.a = flag;
    }
}
