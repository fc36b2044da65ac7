/*
 * Produces a T from a boolean and a String, or throws ApiException.
 */
package sdk.core.net.api.request;

import sdk.core.network.task.ApiException;

public interface Fetcher<T> {
    T fetch(boolean flag, String value) throws ApiException;
}
