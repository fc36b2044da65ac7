/*
 * Performs the second action handed to the privacy dialog in LoadingActivity. It sends a category
 * and action event, resets the privacy state in PrivacyStore, and finishes the loading screen.
 * Loading is therefore never started on this path.
 */
package chatgpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.app.core.analytics.event.TypeActionBuilder;
import platform.base.app.config.ObfuscatedStrings;
import platform.base.app.config.privacy.PrivacyStore;

// 服务初始化失败处理逻辑
public final class ServiceFailAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The loading screen this action finishes; it is fixed at construction.
     */
    public final LoadingActivity activity;

    public ServiceFailAction(LoadingActivity activity) {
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
        // 记录行为事件
        TypeActionBuilder action = new TypeActionBuilder();
        action.setCategory(ObfuscatedStrings.get(""));
        action.setAction(ObfuscatedStrings.get(""));
        action.build().send();

        // 重置隐私政策状态
        PrivacyStore.Companion.get().reset(activity);

        // 关闭加载界面
        activity.finish();
    }
}
