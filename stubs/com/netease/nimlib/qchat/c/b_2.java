// Stand-in for an IM SDK internal (obfuscated, not on Maven Central): the QChat token callback.
package com.netease.nimlib.qchat.c;

public class b_2 {
    public interface a_2 {
        void onGetQChatToken(int code);
    }
}
