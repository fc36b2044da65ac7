/*
 * A dialog with no window title, built from a layout resource with a title, a message and two text
 * buttons. The views are looked up in onCreate, so the setters here work only once onCreate has
 * run, which Dialog does when it is first created or shown. Either button first calls the optional
 * ActionListener and then dismisses the dialog. fitWidthToScreen resizes the content panel to the
 * screen width minus a margin.
 */
package shell.web.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import browser.web.core.LayoutIds;
import browser.web.core.StyleIds;
import browser.web.core.ViewIds;

/**
 * 消息对话框
 */
public class MessageDialog extends Dialog {
    public Activity activity;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;
    public ActionListener listener;

    public MessageDialog(Activity activity) {
        super(activity, StyleIds.dialogTheme);
        this.activity = activity;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 50 dp gives
     * (int)(137.5 + 0.5) = 138.
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setPositiveButtonText(int text) {
        positiveButton.setText(text);
    }

    public void setNegativeButtonText(int text) {
        negativeButton.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialogLayout);
        contentLayout = findViewById(ViewIds.dialogContent);
        titleView = findViewById(ViewIds.dialogTitle);
        messageView = findViewById(ViewIds.dialogMessage);
        positiveButton = findViewById(ViewIds.positiveButton);
        negativeButton = findViewById(ViewIds.negativeButton);
        // With no listener set, a click just dismisses the dialog.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) listener.onPositive();
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) listener.onNegative();
                dismiss();
            }
        });
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    /**
     * 将在对话框边缘留下一个50dp的宽度
     */
    public void fitWidthToScreen() {
        // The cast requires contentLayout's parent to be a FrameLayout. For example, a 1080 px
        // wide screen at density 2.75 gets a width of 1080 - 138 = 942 px.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels - dpToPx(activity, 50f);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setLayoutParams(layoutParams);
    }

    public interface ActionListener {
        void onPositive();

        void onNegative();
    }
}
