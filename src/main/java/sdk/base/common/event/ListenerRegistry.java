package sdk.base.common.event;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's event bus: modules publish named events with a code and data; registered listeners receive them. */
public final class ListenerRegistry {
    public interface Listener {
        void onEvent(String event, int code, Bundle bundle);
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void publish(String event, int code, Bundle bundle) {
        for (Listener listener : listeners) {
            listener.onEvent(event, code, bundle);
        }
    }
}
