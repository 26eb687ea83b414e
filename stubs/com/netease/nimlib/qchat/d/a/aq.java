// Stand-in for an IM SDK packet handler (obfuscated); type only.
package com.netease.nimlib.qchat.d.a;

public class aq extends com.netease.nimlib.biz.c.a_2 {
}
