package lib.bars.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/** A screen's status-bar settings (dark icons, fitting the window, keyboard mode, title bar), applied through ImmersionBar. */
public final class EventLogger2 {

    private final ImmersionBar bar;

    private EventLogger2(ImmersionBar bar) {
        this.bar = bar;
    }

    public static EventLogger2 with(Activity activity) {
        return new EventLogger2(ImmersionBar.with(activity));
    }

    public static EventLogger2 with(Fragment fragment) {
        return new EventLogger2(ImmersionBar.with(fragment));
    }

    public void setLight(boolean light) {
        bar.statusBarDarkFont(light);
    }

    public void setFitsWindow(boolean fits) {
        bar.fitsSystemWindows(fits);
    }

    /** The window's soft-input mode, e.g. 18 = adjust resize | state hidden. */
    public void setLevel(int softInputMode) {
        bar.keyboardEnable(true, softInputMode);
    }

    public void setTitleBarId(int viewId) {
        bar.titleBar(viewId);
    }

    public void apply() {
        bar.init();
    }
}
