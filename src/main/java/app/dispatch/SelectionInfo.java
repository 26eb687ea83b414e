package app.dispatch;

/**
 * Extra information kept with renderer configurations.
 */
public interface SelectionInfo {
}
