package app.hotfix.core.api;

/** The patch client: checks for a patch and hears of downloaded ones. */
public interface PatchService<T> extends DownloadListener {
    void scheduleCheck();
}
