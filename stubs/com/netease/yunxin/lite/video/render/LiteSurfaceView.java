// Stand-in for the RTC engine's surface render view (not on Maven Central); its body is unknown: no-op.
package com.netease.yunxin.lite.video.render;

public class LiteSurfaceView {
    public void release() {
    }
}
