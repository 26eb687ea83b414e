// Stand-in for Firebase components' ComponentContainer (obfuscated, not on Maven Central).
package J2;

public interface t_2 {
    Object a(Class<?> type);

    Object b(Class<?> type);
}
