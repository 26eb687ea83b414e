// Stand-in for the media player's BundleableUtil (obfuscated, an Android library).
package H1;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class a_2 {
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
