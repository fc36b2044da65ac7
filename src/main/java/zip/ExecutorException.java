package zip;

/**
 * A RuntimeException to wrap other exceptions that must be explicitly handled
 * but cannot be thrown.
 */
public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception cause) {
        // The message is always the same; the actual failure is kept as the cause.
        super("An exception was thrown by an Executor", cause);
    }
}
