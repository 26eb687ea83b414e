// Stand-in for an ML Kit component (obfuscated, not on Maven Central): keeps its context.
package app.media;

import android.content.Context;

public class j_2 {
    public final Context a;

    public j_2(Context context) {
        this.a = context;
    }
}
