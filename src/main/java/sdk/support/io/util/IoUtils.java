package sdk.support.io.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/** Closing streams without caring whether closing fails. */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void closeInput(java.io.InputStream input) {
        closeQuietly(input);
    }

    /** Flushes, then closes the stream. */
    public static void closeOutput(OutputStream output) {
        try {
            output.flush();
        } catch (IOException ignored) {
        }
        closeQuietly(output);
    }
}
