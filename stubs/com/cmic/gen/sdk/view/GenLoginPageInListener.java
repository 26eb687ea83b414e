// Stand-in for the carrier login SDK's page-shown listener (not on Maven Central).
package com.cmic.gen.sdk.view;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String vendor);
}
