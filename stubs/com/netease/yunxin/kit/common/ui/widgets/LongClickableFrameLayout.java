// Stand-in for the UI kit's long-clickable layout (not on Maven Central); its body is unknown: no-op.
package com.netease.yunxin.kit.common.ui.widgets;

public class LongClickableFrameLayout {
    public static void a(LongClickableFrameLayout layout) {
    }
}
