// Stand-in for the window library's EmbeddingInterfaceCompat: its callback type.
package androidx.window.embedding;

public interface EmbeddingInterfaceCompat {
    interface EmbeddingCallbackInterface {
    }
}
