// Stand-in for OkHttp's internal utilities (obfuscated): it hands on to the real ones.
package Z5;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public class b_2 {
    /** A duration in ms, checked as OkHttp checks its timeouts. */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("duration", duration, unit);
    }
}
