package app.hotfix.core.api;

/** Where a patch is (its id is its URL) and the digest its file must have. */
public interface PatchSource {
    String getPatchId();

    String getMd5();
}
