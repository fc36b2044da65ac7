/*
 * Encode maps an E to an E and decode maps a T to a T.
 */
package sdk.core.net.api.request;

public interface Codec<E, T> {
    E encode(E value);

    T decode(T value);
}
