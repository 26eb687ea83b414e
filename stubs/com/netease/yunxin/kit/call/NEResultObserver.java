// Stand-in for the call kit's result observer (the call engine is not on Maven Central).
package com.netease.yunxin.kit.call;

public interface NEResultObserver<T> {
    void onResult(T result);
}
