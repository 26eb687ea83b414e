// Stand-in for the quick-login SDK's click listener (not on Maven Central).
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int code, int extra);
}
