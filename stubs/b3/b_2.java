// Stand-in for an ML Kit component (obfuscated, not on Maven Central): keeps its dependency.
package b3;

public class b_2 {
    public final Object a;

    public b_2(Object dependency) {
        this.a = dependency;
    }
}
