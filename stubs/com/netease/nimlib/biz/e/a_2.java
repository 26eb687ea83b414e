// Stand-in for the IM SDK's response packet base (obfuscated); type only.
package com.netease.nimlib.biz.e;

public abstract class a_2 {
}
