// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: type only.
package com.netease.nimlib.v2.k.a;

public class a_2 {
}
