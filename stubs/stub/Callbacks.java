// Stand-in helper of the in-memory IM services: hands a result or an error to the SDK callbacks.
package stub;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

final class Callbacks {
    static final int PARAM = 414;
    static final int MISSING = 404;
    static final int EXISTS = 409;
    static final int NEEDS_SERVER = 503;

    private Callbacks() {
    }

    static <T> void succeed(V2NIMSuccessCallback<T> success, T result) {
        if (success != null) {
            success.onSuccess(result);
        }
    }

    static void fail(V2NIMFailureCallback failure, int code, String desc) {
        if (failure != null) {
            failure.onFailure(new StubError(code, desc));
        }
    }
}
