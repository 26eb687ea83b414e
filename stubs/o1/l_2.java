// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: no-op.
package o1;

public class l_2 {
    public void h() {
    }
}
