/*
 * A message dialog on the dialog_text layout that exposes its message TextView for callers to
 * fill.
 */
package mdpq.immmm.immmm.dialogs;

import android.content.Context;
import android.widget.TextView;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

import lib.base.ui.core.dialog.DialogBase;
import lib.base.ui.core.dialog.DialogViewHolder;

public final class TextDialog extends DialogBase.Base {

    /**
     * Null until bindView runs, so it can only be used after the dialog's views are bound.
     */
    public TextView messageView;

    public TextDialog(Context context) {
        super(context);
        setLayoutId(LayoutIds.dialog_text);
    }

    @Override
    public void bindView(DialogBase dialog, DialogViewHolder holder, Context context) {
        super.bindView(dialog, holder, context);
        this.messageView = (TextView) holder.findViewById(ResourceIds2.tv_message);
    }
}
