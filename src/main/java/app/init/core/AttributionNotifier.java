/*
 * Broadcasts a Naturalness result to subscribed listeners through java.util.Observable, using one
 * shared instance. publish and notifyMode deliver the value synchronously on the calling thread.
 * Listener unwraps each update into a typed onAttribution call.
 */
package app.init.core;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionNotifier extends Observable {


    public final void publish(Naturalness attribution) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        // Observable skips notification unless the changed flag is set, and notifyObservers clears
        // the flag again, so every publish must set it first.
        setChanged();
        notifyObservers(attribution);
    }

    public final void subscribe(Listener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Observable ignores an observer that is already added, so subscribing twice still gives
        // one callback per publish.
        addObserver(observer);
    }

    public final static AttributionNotifier instance = new AttributionNotifier();

    /** The names that callers use for {@link #instance} and {@link #publish}. */
    public final static AttributionNotifier INSTANCE = instance;

    public final static AttributionNotifier Companion = instance;

    public final void notifyMode(Naturalness attribution) {
        publish(attribution);
    }


    public abstract static class Listener implements Observer {
        @Override
        public final void update(Observable o, Object arg) {
            Intrinsics.checkNotNullParameter(o, "observable");
            Intrinsics.checkNotNullParameter(arg, "arg");
            // Both casts assume the listener is added only to an AttributionNotifier, which
            // publishes a Naturalness; any other source fails with ClassCastException.
            Naturalness attribution = (Naturalness) arg;
            onAttribution((AttributionNotifier) o, attribution);
        }

        public abstract void onAttribution(AttributionNotifier notifier, Naturalness attribution);
    }
}
