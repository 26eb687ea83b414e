// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: type only.
package com.netease.nimlib.push.d;

public class d_2 {
}
