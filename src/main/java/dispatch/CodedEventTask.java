package dispatch;

import io.flutter.plugin.common.MethodChannel;

/**
 * Runs one coded event: kind 4 answers a method call with b.
 */
public final class CodedEventTask implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public CodedEventTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((MethodChannel.Result) a).success(b);
                break;
            default:
                break;
        }
    }
}
