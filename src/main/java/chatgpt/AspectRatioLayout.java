package chatgpt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.chat.core.ui.Styleable;

public class AspectRatioLayout extends RelativeLayout {
    public float widthRatio;
    public float heightRatio;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AspectRatioLayout);
        widthRatio = a.getFraction(Styleable.AspectRatioLayout_widthRatio, 1, 1, -1f);
        heightRatio = a.getFraction(Styleable.AspectRatioLayout_heightRatio, 1, 1, -1f);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthRatio > 0) {
            int height = (int) (width * widthRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (heightRatio > 0) {
            int height = (int) (width / heightRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
