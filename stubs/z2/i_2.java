// Stand-in for Google Play services' cancellation token (obfuscated, not on Maven Central); its body is unknown: answers false.
package z2;

public class i_2 {
    public boolean h() {
        return false;
    }
}
