// Stand-in for an ML Kit component (obfuscated, not on Maven Central): the type only.
package a3;

public class a_2 {
}
