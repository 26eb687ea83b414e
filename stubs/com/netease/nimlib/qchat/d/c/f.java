// Stand-in for an IM SDK packet (obfuscated); type only.
package com.netease.nimlib.qchat.d.c;

public class f extends com.netease.nimlib.biz.e.a_2 {
}
