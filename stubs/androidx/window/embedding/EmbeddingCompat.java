// Stand-in for the window library's EmbeddingCompat (its obfuscated split-info lambda); body unknown: no-op.
package androidx.window.embedding;

import java.util.List;

public class EmbeddingCompat {
    public static void a(EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback, EmbeddingCompat compat, List<?> splitInfo) {
    }
}
