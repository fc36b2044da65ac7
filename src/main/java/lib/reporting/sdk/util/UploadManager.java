package lib.reporting.sdk.util;

/** Uploads of this run: refreshed before local crashes go. */
public final class UploadManager {
    private static final UploadManager instance = new UploadManager();
    public long lastRefresh;

    public static UploadManager getInstance() {
        return instance;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
