package zip;

import java.util.ArrayList;
import java.util.List;

/**
 * Signals cancellation to the {@link CancellationToken}s it hands out: {@link #cancel()} runs every registered
 * action once; an action registered after that runs at once.
 */
public class CancellationTokenSource {
    public final Object lock = new Object();
    public final List<CancellationRegistration> registrations = new ArrayList<>();
    public boolean cancellationRequested;

    public boolean isCancellationRequested() {
        synchronized (lock) {
            return cancellationRequested;
        }
    }

    public CancellationToken getToken() {
        return new CancellationToken(this);
    }

    public void cancel() {
        List<CancellationRegistration> pending;
        synchronized (lock) {
            if (cancellationRequested) {
                return;
            }
            cancellationRequested = true;
            pending = new ArrayList<>(registrations);
        }
        for (CancellationRegistration registration : pending) {
            registration.invokeCallback();
        }
    }

    public CancellationRegistration register(Runnable action) {
        CancellationRegistration registration = new CancellationRegistration(this, action);
        synchronized (lock) {
            if (!cancellationRequested) {
                registrations.add(registration);
                return registration;
            }
        }
        registration.invokeCallback();
        return registration;
    }

    public void unregister(CancellationRegistration registration) {
        synchronized (lock) {
            registrations.remove(registration);
        }
    }
}
