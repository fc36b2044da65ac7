package chatgpt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public int width, height;
    public Path clip = new Path();

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        clip.reset();
        clip.addCircle((width / 2), (height / 2), (width / 2), Path.Direction.CCW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
