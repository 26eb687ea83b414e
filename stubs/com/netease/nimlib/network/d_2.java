// Stand-in for an IM SDK internal (obfuscated, not on Maven Central); its body is unknown: the network-check listener.
package com.netease.nimlib.network;

public interface d_2 {
    void onNetworkCheckResult(boolean available);
}
