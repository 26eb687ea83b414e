// Stand-in for the camera library's Config: its option types.
package androidx.camera.core.impl;

public interface Config {
    class Option {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
