// Stand-in for an IM SDK packet handler (obfuscated); type only.
package com.netease.nimlib.biz.c.d;

public class i_2 extends com.netease.nimlib.biz.c.a_2 {
}
