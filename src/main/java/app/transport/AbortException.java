package app.transport;

import java.io.IOException;

/** Thrown when a canceled request reaches its next step. */
public class AbortException extends IOException {
}
