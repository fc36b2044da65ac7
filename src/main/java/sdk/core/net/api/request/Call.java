/*
 * A request that runs through execute and converts back to its RequestBuilder through toBuilder.
 */
package sdk.core.net.api.request;

public interface Call<T> {
    void execute();

    RequestBuilder<T> toBuilder();
}
