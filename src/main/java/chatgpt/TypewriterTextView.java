package chatgpt;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatTextView;

public final class TypewriterTextView extends AppCompatTextView {
    public ValueAnimator textAnimator;
    @Nullable
    public Function0<Unit> textAnimationEndListener;

    public final void setTextAnimationEndListener(@Nullable Function0<Unit> listener) {
        this.textAnimationEndListener = listener;
    }

    @Nullable
    public final Function0<Unit> getTextAnimationEndListener() {
        return this.textAnimationEndListener;
    }


    public TypewriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void cancelAnimation() {
        if (this.textAnimator != null) {
            final ValueAnimator animator = this.textAnimator;
            animator.cancel();
        }

    }

    public final void animateText(String text) {
        this.setText("");
        this.textAnimator = ValueAnimator.ofInt(new int[]{0, text.length() - 1});
        if (this.textAnimator != null) {
            final ValueAnimator durationAnimator = this.textAnimator;
            durationAnimator.setDuration((long)(text.length() * 20));
        }

        if (this.textAnimator != null) {
            final ValueAnimator updateAnimator = this.textAnimator;
            updateAnimator.addUpdateListener((animator) -> updateText(this, text, animator));
        }

        if (this.textAnimator != null) {
            final ValueAnimator listenerAnimator = this.textAnimator;
            listenerAnimator.addListener((Animator.AnimatorListener)(new Animator.AnimatorListener() {
                public void onAnimationRepeat(@NonNull Animator animator) {
                }

                public void onAnimationEnd(@NonNull Animator animator) {
                    Function0 listener = TypewriterTextView.this.getTextAnimationEndListener();
                    if (listener != null) {
                        listener.invoke();
                    }

                }

                public void onAnimationCancel(@NonNull Animator animator) {
                }

                public void onAnimationStart(@NonNull Animator animator) {
                }
            }));
        }

        if (this.textAnimator != null) {
            final ValueAnimator startAnimator = this.textAnimator;
            startAnimator.start();
        }

    }

    // Shows the prefix of the text up to the animator's current index.
    public static final void updateText(TypewriterTextView view, String text, ValueAnimator animator) {
        Object obj = animator.getAnimatedValue();
        if (obj == null) throw new NullPointerException(ObfuscatedStrings.decode(""));
        int end = (Integer)obj;
        String visible = text.substring(0, Math.min(end + 1, text.length()));
        Intrinsics.checkNotNullExpressionValue(visible, ObfuscatedStrings.decode(""));
        view.setText((CharSequence)visible);
    }
}
