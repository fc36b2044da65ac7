package lib.ui.common.widget.dialog;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;

/** A dialog over an activity whose content is a view on a white, rounded ground. */
public class ActivityDialogBase extends Dialog {
    private View content;

    public ActivityDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setContentLayout(View view) {
        content = view;
        setContentView(view);
    }

    public void setCornerRadius(int radius) {
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(Color.WHITE);
        ground.setCornerRadius(radius);
        if (content != null) {
            content.setBackground(ground);
        }
    }
}
