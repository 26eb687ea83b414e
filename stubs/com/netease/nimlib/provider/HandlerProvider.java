// Stand-in for the IM SDK's handler provider: whoever owns a handler hands it out.
package com.netease.nimlib.provider;

import android.os.Handler;

public interface HandlerProvider {
    Handler getHandler();
}
