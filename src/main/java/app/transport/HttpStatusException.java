package app.transport;

import java.io.IOException;

/** The server answered with an HTTP error status. */
public class HttpStatusException extends IOException {
    public HttpStatusException(String message) {
        super(message);
    }
}
