/*
 * Single-method contract that a fragment implements to say whether it has consumed a Back press.
 */
package app.base;

/** A dashboard fragment that may take the Back key before the left menu opens. */
public interface MenuInterceptFragment {
    boolean isBackHandled();
}
