// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its bodies are unknown: type only.
package com.netease.nimlib.session.b;

public class e {
}
