// Stand-in for an ML Kit task (obfuscated, not on Maven Central): its loader and what the loader gave.
package i3;

public class f extends app.media.e {
    /** What e.a() gave on initialisation. */
    public Object i;
    public final Loader e;

    public f(Loader loader) {
        this.e = loader;
    }

    public interface Loader {
        Object a();
    }
}
