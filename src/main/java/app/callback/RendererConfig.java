/*
 * Holds a renderer's tunneling flag. Both equals and hashCode use only that flag, so
 * configurations work as map keys.
 */
package app.callback;

/**
 * A renderer's configuration; two are equal when their values are.
 */
public final class RendererConfig {
    public final boolean tunneling;

    public RendererConfig(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        return other instanceof RendererConfig && ((RendererConfig) other).tunneling == tunneling;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(tunneling);
    }
}
