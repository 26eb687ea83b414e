// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: its flag only.
package k5;

public class p_2 {
    public boolean m;
}
