// Stand-in for OkHttp's request builder (obfuscated): it hands on to the real Request.Builder.
package Y5;

import okhttp3.Request;

public class t_2 {
    private final Request.Builder builder = new Request.Builder();

    /** Sets the url. */
    public t_2 e(String url) {
        builder.url(url);
        return this;
    }

    /** Builds the request. */
    public u b() {
        return new u(builder.build());
    }
}
