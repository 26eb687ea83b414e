// Stand-in for the call kit's action run on each delegate (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

public interface IterateAction<T> {
    void onAction(T delegate);
}
