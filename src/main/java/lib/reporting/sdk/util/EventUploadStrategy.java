package lib.reporting.sdk.util;

/** When events are uploaded (none given: at once). */
public interface EventUploadStrategy {
    boolean shouldUpload(int count);
}
