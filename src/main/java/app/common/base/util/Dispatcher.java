package app.common.base.util;

/** Hands a result on to its callbacks. */
public final class Dispatcher {
    public interface Callback {
        void onResult(String result);
    }
}
