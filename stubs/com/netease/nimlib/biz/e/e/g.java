// Stand-in for an IM SDK packet (obfuscated); type only.
package com.netease.nimlib.biz.e.e;

public class g extends com.netease.nimlib.biz.e.a_2 {
}
