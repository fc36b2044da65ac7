/*
 * Performs the first action handed to the privacy dialog in LoadingActivity. It sends an analytics
 * event, then marks privacy accepted in PrivacyStore. It then initializes the app through
 * AppInitializer with the application context, and finally starts the progress animation through
 * LoadingActivity.onSetupComplete. This order means initialization finishes before the animation
 * begins.
 */
package chatgpt;

import ext.startup.core.entry.AppInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.app.core.analytics.event.TypeActionBuilder;
import platform.base.app.config.ObfuscatedStrings;
import platform.base.app.config.privacy.PrivacyStore;

// 服务初始化处理逻辑
public final class ServiceInitAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The loading screen whose application context is initialized and whose animation is started.
     */
    public final LoadingActivity activity;

    public ServiceInitAction(LoadingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Adapts perform to Function0 so the dialog can call it and receive Unit.
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        TypeActionBuilder action = new TypeActionBuilder();
        action.setCategory(ObfuscatedStrings.get(""));
        action.setAction(ObfuscatedStrings.get(""));
        action.build().send();

        // 更新隐私政策同意状态
        PrivacyStore.Companion.get().accept(activity);

        // 启动服务初始化流程
        AppInitializer.init(activity.getApplicationContext());

        // 开始加载
        LoadingActivity.onSetupComplete(activity);
    }
}
