/*
 * Base class for the patchable application. It gathers a component list once, lazily, and sends
 * each lifecycle hook to every component in list order. On base-context attach it runs service
 * registration, installs a privacy guard callback backed by subclass hooks, and works out whether
 * this is the main process. onCreate starts the guard and handles attribution only when consent is
 * present. With no consent, it listens for a later attribution and reports the refusal to the
 * components. Subclasses supply the attribution lookup, the consent state and, if they choose, the
 * component list.
 */
package trade.chatgpt.matrix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.List;

import common.privacy.guard.core.PrivacyGuard;
import common.util.android.process.ProcessUtils;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.AttributionGate;
import app.init.core.AttributionNotifier;
import app.init.core.ServiceProvider;
import app.init.core.AttributionHooks;
import app.init.core.ServiceRegistry;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Android 应用组件
 * */
public abstract class TinkerBaseApplication extends ApplicationLike implements
        AttributionHooks,
        ServiceProvider {

    /**
     * 将注册任务依次分发给所有组件的注册器
     * */
    private final class ServiceRegistrantAdapter extends Lambda implements Function1 {

        /**
         * Arity 1 matches the single ServiceRegistry argument of invoke.
         */
        public ServiceRegistrantAdapter() {
            super(1);
        }

        /**
         * Every component's registrant is run with the same registry, in list order; the first
         * call here can trigger the lazy collection of components.
         */
        public final void register(final ServiceRegistry registry) {
            for (AttributionDelegate module : TinkerBaseApplication.this.getMComponentApplications()) {
                module.provideServiceRegistrant().invoke(registry);
            }
        }

        @Override
        public Object invoke(final Object p1) {
            register((ServiceRegistry)p1);

            return Unit.INSTANCE;
        }
    }

    public static final String TAG;
    public static final TinkerBaseApplication.Companion Companion;

    /**
     * 组件集合
     * */
    public final Lazy mComponentApplications;

    public TinkerBaseApplication(
            final Application app,
            final int tinkerFlags,
            final boolean tinkerLoadVerifyFlag,
            final long applicationStartElapsedTime,
            final long applicationStartMillisTime,
            final Intent tinkerResultIntent
    ) {
        super(
                app,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent
        );

        // 首次使用时才收集组件集合
        final class ComponentsLoader extends Lambda<List<? extends AttributionDelegate>>
                implements Function0<List<? extends AttributionDelegate>> {

            public ComponentsLoader() {
                super(0);
            }

            @Override
            public final List<AttributionDelegate> invoke() {
                return TinkerBaseApplication.this.collect();
            }
        }
        // SYNCHRONIZED makes collect() run at most once, even if the first access happens on
        // several threads; later reads return the same list.
        mComponentApplications = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentsLoader());
    }

    /**
     * 允许在同意隐私协议前启动的{@code android.app.Activity}集合
     * */
    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        // By default the array is empty, so no activity is allowed before consent unless a
        // subclass overrides this.
        return new Class[0];
    }

    /**
     * 收集公共组件集合
     * */
    public List<AttributionDelegate> collect() {
        // The default list comes from ServiceProvider.Defaults; App replaces it with a fixed list.
        return ServiceProvider.Defaults.getServices(this);
    }

    /**
     * 获取归因结果
     * */
    public abstract Naturalness getAttribution(final Context context);

    /**
     * 是否同意隐私协议
     * */
    public abstract boolean isPrivacyAgreementAgreed();

    @Override
    public void onAttributionComplete(
            final Application app,
            final Naturalness attribution,
            final boolean privacyAgreementAgreed
    ) {
        // Reached from both attribution paths in onCreate, through AttributionGate.
        for (AttributionDelegate obj : this.getMComponentApplications()) {
            obj.onAttributionComplete(app, attribution, privacyAgreementAgreed);
        }
    }

    @Override
    public void onBaseContextAttached(
            final Application app,
            final boolean main,
            final boolean privacyAgreementAgreed
    ) {
        for (AttributionDelegate obj : this.getMComponentApplications()) {
            obj.onBaseContextAttached(app, main, privacyAgreementAgreed);
        }
    }

    /**
     * Registration runs before the guard callback and component hooks so components find their
     * services already registered. Here "main" means the package name equals the current process
     * name: package "a.b" with process "a.b" gives true, while process "a.b:remote" gives false.
     */
    @Override
    public void onBaseContextAttached(final Context base) {
        //—— 注册器运行注册任务，[组件注册] ——//
        this.provideServiceRegistrant().invoke(ServiceRegistry.Companion);

        // onAgreed forwards consent with the current process's main flag; onContextReady does
        // nothing.
        PrivacyGuard.setCallback(
                new PrivacyGuard.Callback() {
                    @Override
                    public void onAgreed() {
                        TinkerBaseApplication.this.onPrivacyAgreementAgreed(TinkerBaseApplication.this.getApplication(), ProcessUtils.isMainProcess());
                    }

                    @Override
                    public Class<? extends Activity>[] getAllowedActivities() {
                        return TinkerBaseApplication.this.activitiesAllowedStartBeforePrivacyAgreementAgreed();
                    }

                    @Override
                    public void onContextReady(final Context context) {}

                    @Override
                    public boolean isAgreed() {
                        return TinkerBaseApplication.this.isPrivacyAgreementAgreed();
                    }
                });

        // 当前进程名与包名一致即为主进程
        onBaseContextAttached(this.getApplication(), Intrinsics.areEqual(base.getPackageName(), ProcessUtils.getCurrentProcessName()), this.isPrivacyAgreementAgreed());
    }

    @Override
    public void onCreate() {
        // Components' onCreate hooks run first, then the privacy guard is initialized, in every
        // process whether or not consent exists.
        this.onCreate(this.getApplication(), ProcessUtils.isMainProcess(), this.isPrivacyAgreementAgreed());

        PrivacyGuard.init(this.getApplication());

        // Consent is read again here, not reused from the attach step.
        if (this.isPrivacyAgreementAgreed()) {
            PrivacyGuard.start(this.getApplication());

            // Loaded synchronously; a non-null result is dispatched through AttributionGate to
            // every component's onAttributionComplete.
            final Naturalness attribution = this.getAttribution(this.getApplication());
            if (attribution != null) {
                final class AttributionCompleteCallback extends Lambda implements Function1 {

                    public AttributionCompleteCallback() {
                        super(1);
                    }

                    public final void onAttribution(final Naturalness attribution) {
                        TinkerBaseApplication.this.onAttributionComplete(TinkerBaseApplication.this.getApplication(), attribution, ProcessUtils.isMainProcess());
                    }

                    @Override
                    public Object invoke(final Object p1) {
                        onAttribution((Naturalness)p1);

                        return Unit.INSTANCE;
                    }
                }
                AttributionGate.Companion.execute(attribution, new AttributionCompleteCallback());
            } else {
                // 暂无归因结果时，等待其产生
                this.observeUserAttribution();
            }
        } else {
            // The same one-shot listener as in the no-attribution branch is registered before the
            // components hear about the refusal.
            this.observeUserAttribution();

            this.onPrivacyAgreementDisagreedWhenApplicationOnCreate(
                    this.getApplication(),
                    ProcessUtils.isMainProcess()
            );
        }
    }

    @Override
    public void onCreate(
            final Application app,
            final boolean main,
            final boolean privacyAgreementAgreed
    ) {
        for (AttributionDelegate obj : this.getMComponentApplications()) {
            obj.onCreate(app, main, privacyAgreementAgreed);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(
            final Application app,
            final boolean main
    ) {
        for (AttributionDelegate obj : this.getMComponentApplications()) {
            obj.onPrivacyAgreementAgreed(app, main);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
            final Application app,
            final boolean main
    ) {
        for (AttributionDelegate obj : this.getMComponentApplications()) {
            obj.onPrivacyAgreementDisagreedWhenApplicationOnCreate(app, main);
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return new ServiceRegistrantAdapter();
    }

    /**
     * 获取组件实例集合
     * */
    private List<AttributionDelegate> getMComponentApplications() {
        // The first call triggers collect(); the raw cast restores the element type that Lazy
        // erases.
        return (List)this.mComponentApplications.getValue();
    }

    /**
     * 监听下一次归因结果，收到后即取消监听
     * */
    private void observeUserAttribution() {
        // The listener removes itself before forwarding, so later results are not passed on by
        // this listener.
        AttributionNotifier.Companion.subscribe(
                new AttributionNotifier.Listener() {
                    @Override
                    public void onAttribution(final AttributionNotifier subject, final Naturalness value) {
                        subject.deleteObserver(this);

                        // Same effect as the local callback in onCreate, using the shared
                        // AttributionCallback class.
                        AttributionGate.Companion.execute(value, new AttributionCallback(TinkerBaseApplication.this));
                    }
                });
    }

    static {
        TAG = ObfuscatedStrings.get("");
        // The marker constructor only delegates to the no-arg one.
        Companion = new TinkerBaseApplication.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
