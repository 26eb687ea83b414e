// Stand-in for an ML Kit component (obfuscated, not on Maven Central): keeps its dependency.
package i3;

import app.media.g;

public class d_2 {
    public final g a;

    public d_2(g dependency) {
        this.a = dependency;
    }
}
