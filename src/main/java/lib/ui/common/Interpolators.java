/*
 * Shares three Interpolator instances through public static fields: two androidx curves and an
 * anonymous quintic ease-out. Field initializers and static blocks run once, in source order, when
 * the class is first loaded, so every reader gets the same instances.
 */
package lib.ui.common;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared interpolator instances.
 */
public class Interpolators {

    static {
        // Created and discarded; only the three fields below are kept.
        new LinearInterpolator();
        new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    }

    public static final Interpolator OVERSHOOT_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    public static final Interpolator ACCELERATE_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();

    static {
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    public static final Interpolator easeOutQuintInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Computes 1 + (t - 1)^5: t = 0 gives 0 and t = 1 gives 1, while t = 0.5 gives 1 -
            // 0.03125 = 0.96875, so the output rises fast and then flattens near the end.
            float t2 = t - 1.0f;
            return t2 * t2 * t2 * t2 * t2 + 1.0f;
        }
    };
}
