/*
 * Callback that receives a boolean result together with a long time value.
 */
package app.common.core.service;

public interface TimedCallback {
    public abstract void onDelayedResult(boolean isEnabled, long time);
}
