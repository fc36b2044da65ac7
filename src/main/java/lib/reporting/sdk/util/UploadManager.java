package lib.reporting.sdk.util;

/** Uploads of this run: refreshed before local crashes go; there are no upload settings here to fetch. */
public final class UploadManager {
    private static final UploadManager instance = new UploadManager();

    public static UploadManager getInstance() {
        return instance;
    }

    public void refresh() {
    }
}
