package app.hotfix.core.api;

import java.io.File;

/** Told when a patch file has been downloaded and checked. */
public interface DownloadListener {
    void onDownloaded(File file);
}
