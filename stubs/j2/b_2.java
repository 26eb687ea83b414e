// Stand-in for the dynamite module's VersionPolicy.IVersions (obfuscated, Google Play services, not on Maven Central).
package j2;

import android.content.Context;

public interface b_2 {
    int g(Context context, String moduleId);

    int b(Context context, String moduleId, boolean forceStaging);
}
