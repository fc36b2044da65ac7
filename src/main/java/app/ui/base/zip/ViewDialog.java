/*
 * Shows a view supplied by the caller as a cancelable dialog built on DialogBase.
 */
package app.ui.base.zip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lib.base.ui.core.dialog.DialogBase;

public final class ViewDialog extends DialogBase {

    public final View contentView;

    public ViewDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;

        getWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();

        setCancelable(true);
        View contentView = this.contentView;
        // A null contentView passed to the constructor fails here, when the dialog is created, not
        // at construction.
        Intrinsics.checkNotNull(contentView);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // Dismissal proceeds only for a dialog that has a context and is showing; otherwise the
        // call does nothing.
        if (getContext() == null) return;
        if (isShowing()) {
            super.dismiss();
        }
    }

}
