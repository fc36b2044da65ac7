/*
 * A two-button confirmation dialog on the dialog_confirm layout. Cancel only dismisses it; confirm
 * dismisses it and then runs the onConfirm callback given at construction.
 */
package mdpq.immmm.immmm.dialogs;

import android.content.Context;
import android.view.View;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.base.ui.core.dialog.DialogBase;
import lib.base.ui.core.dialog.DialogViewHolder;

public final class ConfirmDialog extends DialogBase.Base {

    public final Function0<Unit> onConfirm;

    public ConfirmDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;

        setLayoutId(LayoutIds.dialog_confirm);
    }

    @Override
    public void bindView(DialogBase dialog, DialogViewHolder holder, Context context) {
        super.bindView(dialog, holder, context);

        View cancel = holder.findViewById(ResourceIds2.btn_cancel);
        View confirm = holder.findViewById(ResourceIds2.btn_confirm);
        // Both clicks dismiss the DialogBase passed to bindView, not this builder object.
        cancel.setOnClickListener(v -> onCancelClick(dialog, v));
        confirm.setOnClickListener(v -> onConfirmClick(dialog, this, v));
    }

    public static final void onCancelClick(DialogBase dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(DialogBase dialog, ConfirmDialog confirmDialog, View view) {
        // Dismissal comes first, so onConfirm runs after the dialog has been told to close.
        dialog.dismiss();
        confirmDialog.onConfirm.invoke();
    }
}
