/*
 * Callback pair that reports bytes read per URL and signals completion.
 */
package app.transport;

public interface ProgressListener {

    void onProgress(String url, long bytesRead);

    void onDone();
}
