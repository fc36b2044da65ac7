package lib.base.ui.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A dialog; {@link Base} builds one from a layout and binds its views. */
public class DialogBase extends Dialog {

    public DialogBase(Context context) {
        super(context);
    }

    public DialogBase(Context context, int theme) {
        super(context, theme);
    }

    public static class Base {
        public final Context context;
        public int layoutId;

        public Base(Context context) {
            this.context = context;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        /** Called once the layout is inflated; subclasses find their views and set their listeners. */
        public void bindView(DialogBase dialog, DialogViewHolder holder, Context context) {
        }

        public DialogBase create(int theme) {
            DialogBase dialog = new DialogBase(context, theme);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view);
            bindView(dialog, new DialogViewHolder(view), context);
            return dialog;
        }
    }
}
