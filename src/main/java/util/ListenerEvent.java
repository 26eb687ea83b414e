/*
 * A single-method callback that applies one event to a listener it receives untyped as Object;
 * implementers decide which type they accept.
 */
package util;

/**
 * An event delivered to one listener.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
