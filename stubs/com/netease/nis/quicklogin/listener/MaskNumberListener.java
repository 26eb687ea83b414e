// Stand-in for the quick-login SDK's mask-number listener (not on Maven Central).
package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

public interface MaskNumberListener {
    void onGetMaskNumber(TextView textView, String maskNumber);
}
