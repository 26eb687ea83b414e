// Stand-in for the media player's BundleableUtil and its clock-offset holder (obfuscated, an Android library).
package H1;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class a_2 {
    /** The locks of the one-time clock-offset load. */
    public static final Object g = new Object();
    public static final Object h = new Object();
    /** Whether the offset is loaded, and the offset in milliseconds. */
    public static boolean i;
    public static long j;

    /** The wall clock minus the time since boot, in milliseconds. */
    public static long b() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** Rebuilds each bundle with the creator; a null list gives the default. */
    public static <T> List<T> v(G0.g creator, List<Bundle> bundles, List<T> defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        ImmutableList.Builder<T> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            @SuppressWarnings("unchecked")
            T value = (T) creator.fromBundle(bundle);
            builder.add(value);
        }
        return builder.build();
    }
}
