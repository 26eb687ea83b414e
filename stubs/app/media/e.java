// Stand-in for ML Kit's ModelResource (obfuscated, not on Maven Central): whether the task is initialised.
package app.media;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e {
    public final AtomicBoolean c = new AtomicBoolean();
}
