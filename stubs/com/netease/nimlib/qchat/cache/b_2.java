// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: type only.
package com.netease.nimlib.qchat.cache;

public class b_2 {
}
