// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: type only.
package com.netease.nimlib.push.net.lbs;

public class d_2 {
}
