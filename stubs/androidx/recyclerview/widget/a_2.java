// Stand-in for an outlined log call (obfuscated, not on Maven Central): a warning of prefix + id.
package androidx.recyclerview.widget;

import com.netease.nimlib.log.core.logger.NimLogger;

public class a_2 {
    public static void B(int id, String prefix, String tag) {
        NimLogger.warn(tag, prefix + id);
    }
}
