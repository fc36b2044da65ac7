package chatgpt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.module.common.membership.ResIdDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VisibilityFrameLayout extends FrameLayout {
    public final void show() {
        this.setTag((Object)null);
        this.setVisibility(VISIBLE);
    }

    public final void hide() {
        this.setVisibility(GONE);
    }

    public VisibilityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(ResIdDrawable.coverLayout, this);
        this.setClickable(true);
    }

    public VisibilityFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    // Default-argument bridge: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public VisibilityFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
