package chatgpt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.core.common.entry.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InflatedLinearLayout extends LinearLayout {
    public final View view;

    public final View getView() {
        return this.view;
    }

    public InflatedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.view = LayoutInflater.from(context).inflate(LayoutIds.contentLayout, this, true);
    }

    public InflatedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    // Default-argument bridge: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public InflatedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
