// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: answers null.
package R1;

import android.net.NetworkCapabilities;

public class g {
    public Object b;

    public static Object r(NetworkCapabilities capabilities) {
        return null;
    }
}
