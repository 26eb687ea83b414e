// Stand-in for the concurrent-futures library's CallbackToFutureAdapter: its resolver types.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    public static class Completer {
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }
}
