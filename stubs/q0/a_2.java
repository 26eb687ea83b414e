// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: no-op.
package q0;

public class a_2 {
    public static void b(Throwable error) {
    }
}
