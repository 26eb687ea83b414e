// Stand-in for Google Play services' task source (obfuscated, not on Maven Central); its body is unknown: no-op.
package B0;

public class h {
    /** The cancellation token. */
    public Object b;

    public void e() {
    }
}
