// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: a packet's property bag, type only.
package com.netease.nimlib.push.packet.b;

public class c {
}
