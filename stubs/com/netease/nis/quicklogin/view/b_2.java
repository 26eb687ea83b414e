// Stand-in for the quick-login SDK's view internals (obfuscated, not on Maven Central): the check listener type.
package com.netease.nis.quicklogin.view;

public class b_2 {
    public interface a_2 {
        void a(boolean checked);
    }
}
