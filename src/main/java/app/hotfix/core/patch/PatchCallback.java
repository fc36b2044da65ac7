package app.hotfix.core.patch;

import app.common.base.util.Dispatcher;
import app.hotfix.core.PatchException;

public final class PatchCallback implements Dispatcher.Callback {

    public PatchCallback(PatchManager mgr) {

    }

    @Override
    public final void onResult(String patchId) {
        PatchException.record(patchId);
    }

}
