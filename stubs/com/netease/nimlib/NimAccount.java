// Stand-in for the IM SDK's login state: the account signed in, null until set.
package com.netease.nimlib;

public class NimAccount {
    private static volatile String accountId;

    public static String getAccountId() {
        return accountId;
    }

    /** Sets the signed-in account (tests). */
    public static void setAccountId(String account) {
        accountId = account;
    }
}
