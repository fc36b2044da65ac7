/*
 * A DialogFragment that builds a dialog on dialog_theme with the dialog_centered layout, which
 * cannot be cancelled. The window is centered, sized to wrap its content and animated with
 * dialog_animation. onCreateDialog assigns the dialog field and re-reads it before each step. Each
 * read throws an uninitialized-property exception if the field is null. The method returns that
 * same dialog for the fragment to manage.
 */
package mdpq.immmm.immmm.progress;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.StyleIds;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

public final class CenteredDialog extends DialogFragment {

    /**
     * Set only in onCreateDialog; reading it before then returns null.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(requireContext(), StyleIds.dialog_theme);
        Dialog dialog_this = this.dialog;
        if (dialog_this == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        dialog_this.setContentView(LayoutIds.dialog_centered);
        Dialog dialog_this2 = this.dialog;
        if (dialog_this2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        // Neither the back key nor a touch outside closes the dialog, so whatever holds the
        // fragment has to dismiss it.
        dialog_this2.setCancelable(false);
        Dialog dialog_this3 = this.dialog;
        if (dialog_this3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        dialog_this3.setCanceledOnTouchOutside(false);
        Dialog dialog_this4 = this.dialog;
        if (dialog_this4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        Window window = dialog_this4.getWindow();
        // A null window fails here with an exception before any window attribute is set.
        Intrinsics.checkNotNull(window);
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        window.setWindowAnimations(StyleIds.dialog_animation);

        WindowManager.LayoutParams lp = window.getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window takes the size of its
        // content in both directions.
        lp.width = -2;
        lp.height = -2;
        window.setAttributes(lp);
        Dialog dialog_this5 = this.dialog;
        if (dialog_this5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        return dialog_this5;
    }
}
