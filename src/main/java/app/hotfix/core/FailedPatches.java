package app.hotfix.core;

import java.util.ArrayList;
import java.util.List;

/** The patches whose install failed, by id. */
public final class FailedPatches {
    private static final List<String> failed = new ArrayList<>();

    public static synchronized void record(String patchId) {
        failed.add(patchId);
    }

    public static synchronized List<String> getFailed() {
        return new ArrayList<>(failed);
    }
}
