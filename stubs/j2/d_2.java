// Stand-in for the dynamite module loader (obfuscated, Google Play services, not on Maven Central); its bodies are unknown: answer 0.
package j2;

import android.content.Context;

public class d_2 {
    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int d(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
