/*
 * Gives network tasks a common abstract parent that implements the typed Call contract.
 */
package sdk.core.network.task;

import sdk.core.net.api.request.Call;

public abstract class BaseTask<T> implements Call<T> {
}
