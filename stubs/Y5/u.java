// Stand-in for OkHttp's request (obfuscated): it holds the real Request.
package Y5;

import okhttp3.Request;

public class u {
    public final Request request;

    public u(Request request) {
        this.request = request;
    }
}
