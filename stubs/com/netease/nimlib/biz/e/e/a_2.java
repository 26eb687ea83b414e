// Stand-in for an IM SDK packet (obfuscated); type only.
package com.netease.nimlib.biz.e.e;

public class a_2 extends com.netease.nimlib.biz.e.a_2 {
}
