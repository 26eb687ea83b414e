// Stand-in for Firebase components' ComponentFactory (obfuscated, not on Maven Central).
package J2;

public interface c {
    Object f(t_2 container);
}
