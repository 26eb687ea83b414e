// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: a plain future.
package X;

import java.util.concurrent.CompletableFuture;

public class f extends CompletableFuture<Object> {
}
