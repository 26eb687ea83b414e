// Stand-in for the IM SDK's handler factory: a handler on the context's main looper, or on the
// process's main looper when there is no context yet.
package com.netease.nimlib.os.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    public static Handler createHandler(Context context) {
        return new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
    }
}
