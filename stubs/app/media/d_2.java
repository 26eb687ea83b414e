// Stand-in for an ML Kit component (obfuscated, not on Maven Central): keeps its dependency.
package app.media;

public class d_2 {
    public final Object a;

    public d_2(Object dependency) {
        this.a = dependency;
    }
}
