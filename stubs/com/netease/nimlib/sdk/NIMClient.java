// Stand-in for the IM SDK's client entry point: it hands out the in-memory services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;

import stub.InMemoryMessageService;
import stub.InMemoryUserService;

public class NIMClient {
    /** The service of the given type, or null for a type this stand-in doesn't serve. */
    public static <T> T getService(Class<T> type) {
        if (type == V2NIMMessageService.class) {
            // Unlike the real NIMClient, which serves every SDK service interface.
            return type.cast(InMemoryMessageService.INSTANCE);
        }
        if (type == V2NIMUserService.class) {
            return type.cast(InMemoryUserService.INSTANCE);
        }
        return null;
    }
}
