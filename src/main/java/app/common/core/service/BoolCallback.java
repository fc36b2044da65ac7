/*
 * Single-method callback that delivers one boolean result to its caller.
 */
package app.common.core.service;

public interface BoolCallback {
    public abstract void onResult(boolean isEnabled);
}
