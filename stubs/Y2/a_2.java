// Stand-in for ML Kit's exception (obfuscated, not on Maven Central).
package Y2;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
