// Stand-in for a quick-login SDK page (not on Maven Central); its body is unknown: answers null.
package com.netease.nis.quicklogin.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * A plain class here, not an Activity as in the SDK.
 */
public class CmccLoginActivity {
    public static WindowInsetsCompat w(View v, WindowInsetsCompat insets) {
        return null;
    }
}
