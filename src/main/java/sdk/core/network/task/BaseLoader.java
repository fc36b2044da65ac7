package sdk.core.network.task;

import android.content.Context;

/** Turns a service's answer into a value. */
public abstract class BaseLoader<T> {
    public final Context context;

    public BaseLoader(Context context) {
        this.context = context;
    }

    public abstract T load(String data);
}
