// Stand-in for Google Play services' task completion source (obfuscated, not on Maven Central); its bodies are unknown: no-ops.
package z2;

public class f {
    public void a(Exception error) {
    }

    public void b(Object result) {
    }
}
