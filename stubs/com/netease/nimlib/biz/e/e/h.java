// Stand-in for an IM SDK packet (obfuscated); type only.
package com.netease.nimlib.biz.e.e;

public class h extends com.netease.nimlib.biz.e.a_2 {
}
