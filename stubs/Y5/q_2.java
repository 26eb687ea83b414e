// Stand-in for OkHttp's client (obfuscated): it hands on to the real OkHttpClient.
package Y5;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class q_2 {
    private final OkHttpClient client;

    public q_2(p_2 builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z, TimeUnit.MILLISECONDS)
                .pingInterval(builder.w, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Opens a websocket. */
    public WebSocket a(u request, WebSocketListener listener) {
        return client.newWebSocket(request.request, listener);
    }
}
