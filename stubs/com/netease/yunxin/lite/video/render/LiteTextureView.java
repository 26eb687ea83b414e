// Stand-in for the RTC engine's texture render view (not on Maven Central); its body is unknown: no-op.
package com.netease.yunxin.lite.video.render;

public class LiteTextureView {
    public void release() {
    }
}
