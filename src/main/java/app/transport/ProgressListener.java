package app.transport;

public interface ProgressListener {

    void onProgress(String progress, long bytesRead);

    void onDone();
}
