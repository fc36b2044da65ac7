/*
 * A loading indicator that stacks a 0–100 horizontal ProgressBar and a shimmer view in a
 * FrameLayout, and stays GONE until shown. setProgressAnimated drives it. Values up to 80 start a
 * one-second trickle from 0 to 80, whose end starts a repeating shimmer sweep. Values above 80
 * animate the bar to that value. A value of 100 or more posts hideTask, which hides the view 200
 * ms later. The shown, busy and completing flags track visibility, a running trickle and a pending
 * hide, and hiding through setVisibility ends every animator.
 */
package shell.web.core.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import platform.base.app.config.ObfuscatedStrings;

/**
 * 加载进度条控件
 */
public class LoadingProgressView extends FrameLayout {
    public ProgressBar progressBar;
    public View shimmerView;
    /**
     * Kept in step with visibility by the setVisibility override.
     */
    public boolean shown;
    /**
     * Set when the trickle starts and cleared on cancel or in stopAnimations, but not when the
     * trickle ends on its own. So after a finished trickle, startTrickle(false) does nothing until
     * the view is hidden.
     */
    public boolean busy;
    /**
     * True while hideTask is posted, so repeated 100 % updates post it only once.
     */
    public boolean completing;

    public ObjectAnimator trickleAnimator;
    public ObjectAnimator progressAnimator;
    public ObjectAnimator shimmerAnimator;

    public Runnable hideTask;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shimmerView = new View(context);
        // Stays invisible until the shimmer animation starts.
        shimmerView.setVisibility(View.INVISIBLE);
        addView(shimmerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // at 100 %, 200 ms later: the page is loaded, the bar goes
        hideTask = new Runnable() {
            @Override
            public void run() {
                completing = false;
                setProgressBarVisible(false);
            }
        };
        setVisibility(GONE);
    }

    public void setProgressBarVisible(boolean visible) {
        // Acts only when shown changes, and holds the hardware layer only while the bar is
        // visible.
        if (visible) {
            if (!shown) {
                setVisibility(VISIBLE);
                setLayerType(LAYER_TYPE_HARDWARE, null);
            }
        } else {
            if (shown) {
                setVisibility(GONE);
                setLayerType(LAYER_TYPE_NONE, null);
            }
        }
    }

    public void cancelHide() {
        // Drops a pending hide the same way setProgressAnimated does for values of 80 or less.
        completing = false;
        removeCallbacks(hideTask);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            shown = true;
        } else {
            shown = false;
            // Any state other than VISIBLE, INVISIBLE as well as GONE, ends the animations.
            stopAnimations();
        }
    }

    public final void stopAnimations() {
        try {
            if (trickleAnimator != null) {
                // end() jumps to the final value and runs end listeners. The trickle's end
                // listener calls startShimmer, which is why the shimmer is ended after it.
                trickleAnimator.end();
                busy = false;
            }
            if (progressAnimator != null) {
                progressAnimator.end();
            }
            if (shimmerAnimator != null) {
                shimmerAnimator.end();
                if (shimmerView != null) shimmerView.clearAnimation();
            }
            clearAnimation();
        } catch (Exception ignore) {
        }
    }

    public final void startShimmer() {
        if (shimmerView == null) {
            return;
        }
        try {
            if (shimmerAnimator == null) {
                int width = getResources().getDisplayMetrics().widthPixels;
                // Sweeps from a fifth of the screen width to the full width, using integer
                // division, e.g. from 216 to 1080 px on a 1080 px screen.
                shimmerAnimator = ObjectAnimator.ofFloat(shimmerView, ObfuscatedStrings.decode(""), width / 5, width);
                shimmerAnimator.setDuration(900);
                shimmerAnimator.setInterpolator(new AccelerateInterpolator());
                shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
                // RESTART with 100 repeats gives up to 101 passes of 900 ms each, after a 100 ms
                // delay.
                shimmerAnimator.setRepeatCount(100);
                shimmerAnimator.setStartDelay(100);
                shimmerAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (shimmerView != null) {
                            shimmerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } else {
                // A later call restarts the sweep from its beginning.
                shimmerAnimator.cancel();
            }
            shimmerAnimator.start();
        } catch (Exception ignore) {
        }
    }

    public final void startTrickle(boolean restartIfAlreadyRunning) {
        if (progressBar == null) {
            return;
        }
        // With true, a running trickle restarts from 0, since start() on a running animator starts
        // it over.
        if (restartIfAlreadyRunning || !busy) {
            if (trickleAnimator == null) {
                // Built once and reused; it animates an int property of the bar from 0 to 80 over
                // one second.
                trickleAnimator = ObjectAnimator.ofInt(progressBar, ObfuscatedStrings.decode(""), 0, 80);
                trickleAnimator.setDuration(1000);
                trickleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                trickleAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startShimmer();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        busy = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

            busy = true;
            trickleAnimator.start();
        }
    }

    public final void setProgress(int percentage) {
        setProgressAnimated(percentage, 200);
    }

    public final void setProgressAnimated(int percentage, int duration) {
        if (progressBar == null) {
            return;
        }
        if (percentage >= 100) {
            if (!completing) {
                completing = true;
                // The bar is not animated to 100; the view just hides 200 ms later.
                postDelayed(hideTask, 200);
            }
        } else if (percentage > 80) {
            if (progressAnimator == null) {
                // With a single target value, the animator starts from the property's current
                // value; e.g. 90 over 200 ms from wherever the bar is.
                progressAnimator = ObjectAnimator.ofInt(progressBar, ObfuscatedStrings.decode(""), percentage);
                progressAnimator.setDuration(duration);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
            } else {
                // Cancels the running animation first, then retargets the same animator.
                progressAnimator.cancel();
                progressAnimator.setIntValues(percentage);
            }
            progressAnimator.start();
        } else {
            // Values of 80 or less, including zero or negative ones, cancel a pending hide and run
            // the trickle without restarting it.
            if (completing) {
                removeCallbacks(hideTask);
                completing = false;
            }
            startTrickle(false);
        }
    }
}
