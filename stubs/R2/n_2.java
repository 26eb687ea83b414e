// Stand-in for an object-constructor interface of a JSON library (obfuscated).
package R2;

public interface n_2 {
    Object k();
}
