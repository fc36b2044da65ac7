package sdk.core.network.task;

import sdk.core.network.task.api.Call;

public abstract class BaseTask<T> implements Call<T> {
}
