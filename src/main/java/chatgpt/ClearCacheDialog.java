/*
 * A confirmation dialog with a cancel button that only closes it and a confirm button that does
 * three things: it queues a database clear on TaskExecutor, posts an IntHolder(1) event on the
 * default EventBus, and then closes the dialog.
 */
package chatgpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.base.chat.model.IntHolder;
import app.ui.base.zip.WindowDialog;

import executor.TaskExecutor;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

import org.greenrobot.eventbus.EventBus;

public final class ClearCacheDialog extends WindowDialog {
    /**
     * Target of the cancel button's listener set in createContentView.
     */
    public static final void dismissDialog(ClearCacheDialog clearCacheDialog, View view) {
        clearCacheDialog.dismiss();
    }

    // Clears the stored data (off the main thread, as Room requires), notifies subscribers and closes the dialog
    public static final void clearData(ClearCacheDialog clearCacheDialog, View view) {
        TaskExecutor.execute(() -> AppDatabase.getInstance(clearCacheDialog.context).clearAll());
        // The event is posted as soon as the task is queued, so subscribers can run before the
        // clear has finished.
        EventBus.getDefault().post(new IntHolder(1));
        clearCacheDialog.dismiss();
    }

    public ClearCacheDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent, so the layout attributes on its root element are
        // not applied.
        View inflate = LayoutInflater.from(this.context).inflate(LayoutIds.DIALOG_CONFIRM, null);
        ((Button) inflate.findViewById(ResourceIds2.cancelButton)).setOnClickListener(view -> dismissDialog(this, view));
        ((Button) inflate.findViewById(ResourceIds2.confirmButton)).setOnClickListener(view -> clearData(this, view));
        return inflate;
    }
}
