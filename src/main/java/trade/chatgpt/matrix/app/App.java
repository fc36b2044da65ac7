/*
 * Supplies the concrete startup settings for the application base class. It names the activities
 * that may open before privacy consent, fixes the ordered list of lifecycle components, and reads
 * attribution and consent from their stores. It wraps the base service registrant so app services
 * are added after the component ones. When the base context is attached it records the
 * elapsed-realtime clock and then attaches Bootstrap; once consent is given in the main process it
 * initializes and then starts Bootstrap.
 */
package trade.chatgpt.matrix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import bootstrap.app.core.Bootstrap;

import chatgpt.LoadingActivity;
import chatgpt.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;
import app.common.core.service.AppLifecycleListener;
import framework.modules.app.common.CommonComponent;
import framework.modules.app.core.CoreComponent;
import com.pelnoren.app.module.AppInitializer;
import app.module.common.membership.SdkEventHandler;
import app.core.common.entry.ServiceModule;
import platform.base.app.config.AttributionStore;
import platform.base.app.config.ObfuscatedStrings;
import platform.base.app.config.privacy.PrivacyStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class App extends TinkerBaseApplication {

    /**
     * Built through the marker constructor, which only delegates to the no-arg one; its accessors
     * are the only way the delegate below is read or written.
     */
    public static final App.Companion Companion = new App.Companion(null);

    /**
     * {@code onBaseContextAttached}方法被调用时的时间戳（{@code SystemClock.elapsedRealtime()}）
     * */
    public static final ReadWriteProperty<Object, Long> onBaseContextAttachedTimeMillis = Delegates.INSTANCE.notNull();

    public App(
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
    }

    /**
     * The base class's privacy guard callback returns this array from getAllowedActivities, so
     * only these two activities may start before consent is given.
     */
    @Override
    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        //自定义同意隐私协议前允许启动的Activity
        return new Class[]{
                WebViewActivity.class,
                LoadingActivity.class,
        };
    }

    /**
     * The base class builds this list once, lazily, and sends every lifecycle hook and registrant
     * to the entries in this order, so CoreComponent always runs first and AppInitializer last.
     */
    @Override
    public List collect(){
        //自定义生命周期模块集合
        final List modules = new ArrayList<>();
        modules.add(new CoreComponent());
        modules.add(new CommonComponent());
        modules.add(new SdkEventHandler());
        modules.add(new ServiceModule());
        modules.add(new AppLifecycleListener());
        modules.add(new AppInitializer());

        return modules;
    }

    @Override
    public Naturalness getAttribution(final Context context) {
        // A null result makes the base class's onCreate subscribe and wait for a later attribution
        // instead of dispatching one at once.
        return AttributionStore.PROVIDER.getStore().loadAttribution(context);
    }

    @Override
    public boolean isPrivacyAgreementAgreed() {
        // Called several times during startup and by the privacy guard, so each call reads the
        // store again rather than caching the answer.
        return PrivacyStore.PROVIDER.getStore().isAccepted(getApplication());
    }

    @Override
    public void onBaseContextAttached(final Application app,final boolean main,final boolean privacyAgreementAgreed){
        // Set before super so components' attach hooks can already read it; calling the getter
        // before this set throws, because the delegate is created with notNull.
        Companion.setOnBaseContextAttachedTimeMillis(SystemClock.elapsedRealtime());
        super.onBaseContextAttached(app, main, privacyAgreementAgreed);

        // Runs in every process, after all components have handled the attach hook.
        Bootstrap.attach(this);
    }

    @Override
    public void onPrivacyAgreementAgreed(final Application app,final boolean main){
        super.onPrivacyAgreementAgreed(app, main);

        // Other processes only forward consent to the components; Bootstrap is set up in the main
        // process alone, and init must come before start.
        if(main){
            Bootstrap.init(this);

            Bootstrap.start();
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        final Function1<ServiceRegistry, Unit> registrant = super.provideServiceRegistrant();

        // The base registrant passes the registry to each component first; the wrapper then adds
        // the default and app-level services after them.
        return new ServiceRegistrant(registrant);
    }

    public static final class Companion {

        /**
         * Holds the property metadata that the notNull delegate needs for getValue and setValue;
         * it has one entry because there is one delegated property.
         */
        public static final KProperty<Object>[] properties;

        static {
            KProperty[] delegatedProperties = new KProperty[1];
            MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(App.Companion.class),
                    ObfuscatedStrings.get(""),
                    ObfuscatedStrings.get(""));
            Reflection.mutableProperty1(property);
            delegatedProperties[0] = property;
            properties = delegatedProperties;
        }

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final long getOnBaseContextAttachedTimeMillis() {
            // The delegate holds a boxed Long, so the value is cast through Number and unwrapped.
            return ((Number) App.onBaseContextAttachedTimeMillis.getValue(this, properties[0])).longValue();
        }

        public final void setOnBaseContextAttachedTimeMillis(final long value) {
            App.onBaseContextAttachedTimeMillis.setValue(this, properties[0], value);
        }
    }
}
