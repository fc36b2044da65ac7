/*
 * Shows a full-screen animation and closes the screen when the animation ends or when the icon
 * image is tapped. bindViews receives the inflated binding and does three things in order: it
 * styles the status bar, registers the end listener, and wires the tap handler. Only after that
 * does it start playback, so the end callback is already in place when the animation runs.
 */
package chatgpt;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.common.entry.ResIds;
import app.core.main.ui.databinding.AnimationBinding;

import com.gyf.immersionbar.ImmersionBar;

import app.core.common.base.BindingActivity;

public final class AnimatedCloseActivity extends BindingActivity<AnimationBinding> {

    /**
     * Sets the status bar color, dark icons and the keyboard options, and lets content draw under
     * the bar because fitsSystemWindows is false. ImmersionBar applies these settings only on
     * init(), so init must stay the last call.
     */
    public final void initTitleBar(int i) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(i);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.keyboardMode(18);
        statusBar.init();
    }

    /**
     * Tap handler for the icon, which lets the user leave without waiting for the animation to
     * finish.
     */
    public static final void bindViews$lambda$1(AnimatedCloseActivity animatedCloseActivity, View view) {
        animatedCloseActivity.finish();
    }

    @Override
    public AnimationBinding createBinding(LayoutInflater layoutInflater) {
        return AnimationBinding.inflate(layoutInflater);
    }

    @Override
    public void bindViews(AnimationBinding animationBinding, Bundle bundle) {
        initTitleBar(ResIds.titleRes);
        // Only the end callback acts: it finishes the activity once playback completes. The
        // cancel, repeat and start callbacks do nothing. The listener is added before
        // playAnimation below.
        animationBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AnimatedCloseActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animationBinding.iconImage.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                AnimatedCloseActivity.bindViews$lambda$1(AnimatedCloseActivity.this, view);
            }
        });
        animationBinding.animationView.playAnimation();
    }
}
