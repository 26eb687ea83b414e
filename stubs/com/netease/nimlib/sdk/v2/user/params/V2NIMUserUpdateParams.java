// Stand-in for the IM SDK's profile update params.
package com.netease.nimlib.sdk.v2.user.params;

public class V2NIMUserUpdateParams {
    private final String name;

    public V2NIMUserUpdateParams(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
