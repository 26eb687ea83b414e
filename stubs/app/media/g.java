// Stand-in for an ML Kit component (obfuscated, not on Maven Central): the type only.
package app.media;

public class g {
}
