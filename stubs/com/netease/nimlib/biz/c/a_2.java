// Stand-in for the IM SDK's packet handler base (obfuscated); type only.
package com.netease.nimlib.biz.c;

public abstract class a_2 {
}
