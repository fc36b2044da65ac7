package zip;

import java.util.Locale;

/**
 * A <code>CancellationToken</code> is provided to a task, which reports when cancellation of the
 * token has been requested.
 */
public class CancellationToken {

    /**
     * The token holds no state of its own; every query delegates to this source.
     */
    public final CancellationTokenSource tokenSource;

    public CancellationToken(CancellationTokenSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    /**
     * Returns a value indicating if cancellation has been requested for this token.
     *
     * @return {@code true} if cancellation has been requested for this token.
     */
    public boolean isCancellationRequested() {
        // Reflects the source's state at the moment of the call.
        return tokenSource.isCancellationRequested();
    }

    /**
     * Returns a string representation of this cancellation token, which includes information
     * to identify it as a <code>CancellationToken</code> and the cancellation state of the token.
     *
     * @return A human readable string representing this cancellation token.
     */
    @Override
    public String toString() {
        // A fixed Locale.US keeps the output the same regardless of device locale. The hash part
        // is the hex of hashCode().
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]",
                CancellationToken.class.getName(),
                Integer.toHexString(hashCode()),
                Boolean.toString(tokenSource.isCancellationRequested()));
    }

    /**
     * Registers a registration with this token.
     *
     * @param registration The registration to add.
     * @return A Registration object that can be used to unregister the cancellation behavior.
     */
    public CancellationRegistration register(Runnable registration) {
        // The returned registration's close() removes the callback from the source.
        return this.tokenSource.register(registration);
    }
}
