/*
 * Dispatcher callback that passes each reported patch id to FailedPatches.record, so every result
 * is recorded there.
 */
package app.hotfix.core.patch;

import app.common.base.util.Dispatcher;
import app.hotfix.core.FailedPatches;

public final class PatchCallback implements Dispatcher.Callback {

    public PatchCallback(PatchManager mgr) {

    }

    @Override
    public final void onResult(String patchId) {
        FailedPatches.record(patchId);
    }

}
