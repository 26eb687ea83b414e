// Stand-in for an IM SDK packet (obfuscated); type only.
package com.netease.nimlib.push.a.c;

public class g extends com.netease.nimlib.biz.e.a_2 {
}
