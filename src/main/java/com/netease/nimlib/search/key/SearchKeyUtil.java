/*
 * Makes record ids by joining a session type's enum name and a session id with an underscore. A
 * null sessionType throws NullPointerException.
 */
package com.netease.nimlib.search.key;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class SearchKeyUtil {
    private SearchKeyUtil() {
    }

    /**
     * The record id of a session, e.g. "P2P_bob".
     */
    public static String buildKey(SessionTypeEnum sessionType, String sessionId) {
        return sessionType.name() + "_" + sessionId;
    }
}
