package lib.base.ui.core.dialog;

import android.view.View;

/** The views of a dialog built by {@link DialogBase.Base}. */
public class DialogViewHolder {
    public final View root;

    public DialogViewHolder(View root) {
        this.root = root;
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }
}
