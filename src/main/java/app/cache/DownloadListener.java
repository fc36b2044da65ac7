package app.cache;

/** Told of a download's progress message. */
public interface DownloadListener {
    void onNotify(long downloadId, String message);
}
