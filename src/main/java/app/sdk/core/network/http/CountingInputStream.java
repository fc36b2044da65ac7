/*
 * Wraps an input stream and keeps a running total, in the public bytesRead field, of the bytes
 * consumed through it by reads and skips.
 */
package app.sdk.core.network.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    public InputStream inputStream;
    public long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        bytesRead = 0;
        this.inputStream = inputStream;
    }

    // End of stream (-1) is not counted
    @Override
    public int read() throws IOException {
        int b = inputStream.read();
        if (b != -1) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // The inner stream's read(b) is called directly, not super.read(b), which would route
        // through the overridden three-argument read and count the same bytes twice.
        int bytes = inputStream.read(b);
        if (bytes != -1) {
            bytesRead += bytes;
        }
        return bytes;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytes = inputStream.read(b, off, len);
        if (bytes != -1) {
            bytesRead += bytes;
        }
        return bytes;
    }

    @Override
    public long skip(long n) throws IOException {
        long bytes = inputStream.skip(n);
        // Skipped bytes count as consumed, and skip reports no -1, so its result is added without
        // a check.
        bytesRead += bytes;
        return bytes;
    }
}
