// Stand-in for the IM SDK's request callback (the IM SDK is not on Maven Central).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
