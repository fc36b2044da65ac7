/*
 * Base for dialogs with a full-width window and a transparent background, where subclass hooks
 * supply the content, height, gravity and dimming. onCreate calls initWindow, which removes the
 * title, installs the view from createContentView and pads the decor view. It then applies the
 * hook values and clears the dim unless shouldDimBackground returns true.
 */
package app.ui.base.zip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class WindowDialog extends Dialog {
    public final Context context;

    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean shouldDimBackground() {
        return false;
    }

    public abstract View createContentView();


    public WindowDialog(Context context) {
        super(context);
        this.context = context;
    }

    public WindowDialog(Context context, int i) {
        super(context, i);
        this.context = context;
    }

    public void setupContentView() {
        setContentView(createContentView());
    }

    // the window and its content are set up when the dialog is first shown, after the subclass's constructor
    // has set the fields its hooks read
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        // Android requires requestFeature before any content is set, so this must stay ahead of
        // setupContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setupContentView();
        View view = window.getDecorView();
        // The padding is in raw pixels: 30 on the left and right, 70 on the top and bottom.
        view.setPadding(30, 70, 30, 70);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = getWindowHeight();
        layoutParams.gravity = getGravity();
        // Changes to the attributes object take effect only once it is written back here.
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (!shouldDimBackground())
            window.setDimAmount(0.0F);
    }
}
