// Stand-in for the status bar library (ImmersionBar-like; not served) under the obfuscated name the code calls,
// with the members the code calls: with(activity) = Ap, statusBarColor = mwmwzmi, fitsSystemWindows = ppmzmidwq,
// statusBarDarkFont = dpAmqwpp, keyboardEnable = zmimpwzz, keyboardMode = mwi, init = mimdiAzq.
package nn.iqp.immmm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

public final class wwwpppq_2 {
    private final Activity activity;
    private int statusBarColor;
    private Boolean fitsSystemWindows;
    private Boolean darkFont;
    private boolean keyboardEnable;
    private int keyboardMode;

    private wwwpppq_2(Activity activity) {
        this.activity = activity;
    }

    public static wwwpppq_2 Ap(Activity activity) {
        return new wwwpppq_2(activity);
    }

    public wwwpppq_2 mwmwzmi(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public wwwpppq_2 ppmzmidwq(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public wwwpppq_2 dpAmqwpp(boolean dark) {
        darkFont = dark;
        return this;
    }

    public wwwpppq_2 zmimpwzz(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public wwwpppq_2 mwi(int mode) {
        keyboardMode = mode;
        return this;
    }

    public void mimdiAzq() {
        if (statusBarColor != 0) {
            BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, statusBarColor));
        }
        if (fitsSystemWindows != null) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(fitsSystemWindows);
            }
        }
        if (darkFont != null) {
            BarUtils.setStatusBarLightMode(activity, darkFont);
        }
        if (keyboardEnable) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
    }
}
