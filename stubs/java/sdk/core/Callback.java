package sdk.core;

/** Stand-in for the distribution SDK's callback (not served): answers whether it did its part. */
public interface Callback<T> {
    boolean call(T value);
}
