/*
 * Runs a launch screen that shows a progress bar while waiting for a Naturalness value from
 * AttributionStore. It then stores that value and moves to the next screen. If privacy was not yet
 * accepted, a lazily built PrivacyDialog is shown first: its accept action starts loading, and its
 * reject action closes the screen. The animation and the store listener share two pieces of state,
 * animationDone and resultState. applyMode runs when the bar reaches 100 and whenever a mode
 * arrives, but it only leaves the screen after the animation has finished. A mode that arrives
 * early ends the animation at once, which completes the flow.
 */
package chatgpt;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.app.core.analytics.event.TypeEventBuilder;
import app.core.common.preference.value.LongValue;
import app.common.core.service.DataRepository;
import app.common.core.service.IntentLauncher;
import platform.base.app.config.AttributionStore;
import platform.base.app.config.ObfuscatedStrings;
import platform.base.app.config.StatusBarInsets;
import platform.base.app.config.privacy.PrivacyDialog;
import platform.base.app.config.privacy.PrivacyStore;
import app.init.core.AttributionNotifier;
import app.init.core.Naturalness;

import platform.context.core.AppContext;

import app.core.common.base.BindingActivity;
import ui.base.activity.common.databinding.ActivityLoadingBinding;

public final class LoadingActivity extends BindingActivity<ActivityLoadingBinding> {
    /**
     * Created in startProgressAnimation; applyMode ends it early, and onDestroy cancels it and
     * clears it.
     */
    public ValueAnimator progressAnimator;
    /**
     * The dialog is built on the first getService call and reused after that, so the isShowing
     * check and the show call refer to one dialog.
     */
    public final Lazy serviceLazy;
    public final AtomicBoolean animationDone;
    public final AtomicReference<Naturalness> resultState;
    /**
     * The same instance is passed to addListener and removeListener, so removal matches the
     * registered listener.
     */
    public final Function1<Naturalness, Unit> modeListener;

    static {
        ObfuscatedStrings.get("");
    }

    public LoadingActivity() {
        // 初始化隐私弹窗
        final class DialogFactory extends Lambda<PrivacyDialog> implements Function0<PrivacyDialog> {
            public DialogFactory() {
                super(0);
            }

            @Override
            public final PrivacyDialog invoke() {
                PrivacyDialog.Factory companion = PrivacyDialog.FACTORY;
                LoadingActivity activity = LoadingActivity.this;
                // The dialog gets ServiceInitAction, which accepts and starts loading, and
                // ServiceFailAction, which resets and finishes.
                return companion.create(activity,
                        new ServiceInitAction(activity),
                        new ServiceFailAction(LoadingActivity.this));
            }
        }
        this.serviceLazy = LazyKt.lazy(new DialogFactory());

        // 状态管理
        this.animationDone = new AtomicBoolean(false);
        // Holds null until the store delivers a mode; applyMode reads a null here as "no mode
        // yet".
        this.resultState = new AtomicReference<>();

        // 模式监听器
        final class ModeListener extends Lambda implements Function1 {
            public ModeListener() {
                super(1);
            }

            public final void onModeChanged(Naturalness naturalness) {
                // 获取内部状态容器
                getResultState(LoadingActivity.this).set(naturalness);
                // 调用模式应用
                setModeAndApply(LoadingActivity.this,
                        ObfuscatedStrings.get(""));
            }

            @Override
            public Object invoke(Object o) {
                onModeChanged((Naturalness) o);
                return Unit.INSTANCE;
            }
        }
        this.modeListener = new ModeListener();
    }

    @Override
    public void bindViews(ActivityLoadingBinding binding, Bundle bundle) {
        // 性能监控
        TypeEventBuilder startEvent = new TypeEventBuilder();
        startEvent.setName(ObfuscatedStrings.get(""));
        // Milliseconds since the recorded app start, for example 1850 − 1000 = 850. The int cast
        // truncates once the gap passes about 24.8 days.
        long cost = System.currentTimeMillis() - AppContext.getStartTimeMillis();
        startEvent.setDuration((int) cost);
        startEvent.build().send();

        // 状态栏适配
        StatusBarInsets.INSTANCE.apply(this, binding);

        // 隐私同意检查
        if (PrivacyStore.Companion.get().isAccepted(this)) {
            startLoading();
        } else if (!getService().isShowing()) {
            // This is a show listener, so the event is sent when the dialog appears, not when it
            // closes.
            getService().setOnShowListener(LoadingActivity::onDialogDismiss);
            getService().show();
        }
    }

    @Override
    public ActivityLoadingBinding createBinding(LayoutInflater inflater) {
        return ActivityLoadingBinding.inflate(inflater);
    }

    // === 核心功能实现 ===
    public final void saveAndFinish() {
        // 模式保存逻辑
        Naturalness mode = AttributionStore.Companion.get().loadAttribution(this);
        // A missing stored attribution at this point is treated as an error and throws
        // IllegalStateException.
        if (mode == null) throw new IllegalStateException(ObfuscatedStrings.get(""));
        AttributionStore.Companion.get().saveAttribution(this, mode);
        // The next screen is launched before finish so the task is never left empty.
        IntentLauncher.IntentLauncherDefaults.launch$default(IntentLauncher.Companion.get(), this, null, 2, null);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 资源清理
        AttributionStore.Companion.get().removeListener(modeListener);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = null;
    }

    // === 辅助方法 ===
    public final void applyMode(String mode) {
        // 模式应用逻辑
        if (!animationDone.get()) {
            // A mode arrived before the bar reached 100: end() jumps the animator to 100, and that
            // final update calls applyMode again through the finished branch.
            if (resultState.get() != null) {
                switch (resultState.get()) {
                    case UNNATURAL:
                    case NATURAL:
                        if (progressAnimator != null) {
                            progressAnimator.end();
                        } else throw new IllegalArgumentException(ObfuscatedStrings.get(""));
                        break;
                    default:
                        break;
                }
            }
        } else {
            Naturalness finalMode = resultState.get();
            // No mode arrived by the end of the animation: stop listening and fall back to
            // NATURAL.
            if (finalMode == null) {
                AttributionStore.Companion.get().removeListener(modeListener);
                AttributionStore.Companion.get().setNaturalness(this, Naturalness.NATURAL);
                AttributionNotifier.INSTANCE.notifyMode(Naturalness.NATURAL);
            } else {
                switch (finalMode) {
                    case UNNATURAL:
                        AttributionStore.Companion.get().setNaturalness(this, Naturalness.UNNATURAL);
                        AttributionNotifier.INSTANCE.notifyMode(Naturalness.UNNATURAL);
                        break;
                    case NATURAL:
                        AttributionStore.Companion.get().setNaturalness(this, Naturalness.NATURAL);
                        AttributionNotifier.INSTANCE.notifyMode(Naturalness.NATURAL);
                        break;
                    // Any other enum value returns here and stays on this screen.
                    default:
                        return;
                }
            }
            // Reached only after a NATURAL or UNNATURAL value has been written to the store.
            saveAndFinish();
        }
    }

    public final void startLoading() {
        // 启动加载动画
        startProgressAnimation();
    }

    public final PrivacyDialog getService() {
        return (PrivacyDialog) this.serviceLazy.getValue();
    }

    public final void startProgressAnimation() {
        QMUIProgressBar progressBar = (QMUIProgressBar) requireBinding().progressBar;
        progressBar.setVisibility(View.VISIBLE);

        // 创建进度动画
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        this.progressAnimator = animator;
        // The duration comes from the repository's LongValue, in milliseconds; ValueAnimator
        // rejects a negative value.
        animator.setDuration(((LongValue) DataRepository.Companion.get().fetchOrders().getValue()).getValue());
        progressBar.setMaxValue(100);
        progressBar.setType(2);

        // 动画更新监听
        animator.addUpdateListener(animation -> onProgressUpdate(progressBar, this, animation));
        animator.start();

        // 注册模式监听
        AttributionStore.Companion.get().addListener(this, modeListener);
    }

    public static final void onProgressUpdate(QMUIProgressBar progressBar,
                                              LoadingActivity activity,
                                              ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue != null) {
            // ofInt produces Integer values from 0 to 100.
            int progress = (Integer) animatedValue;
            progressBar.setProgress(progress);
            if (progress >= 100) {
                // compareAndSet flips the flag only once, but applyMode still runs on every update
                // that reaches 100.
                activity.animationDone.compareAndSet(false, true);
                activity.applyMode(ObfuscatedStrings.get(""));
            }
            return;
        }
        // A null animated value ends in NullPointerException.
        throw new NullPointerException(ObfuscatedStrings.get(""));
    }

    public static final void onDialogDismiss(DialogInterface dialog) {
        TypeEventBuilder event = new TypeEventBuilder();
        event.setName(ObfuscatedStrings.get(""));
        event.build().send();
    }

    /**
     * Called by ServiceInitAction after privacy is accepted and initialization has run.
     */
    public static final void onSetupComplete(LoadingActivity activity) {
        activity.startLoading();
    }

    // 供内部类访问的入口
    public static final AtomicReference getResultState(LoadingActivity thisInstance) {
        return thisInstance.resultState;
    }

    public static final void setModeAndApply(LoadingActivity thisInstance, String event) {
        thisInstance.applyMode(event);
    }
}
