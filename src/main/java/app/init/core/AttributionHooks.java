/*
 * Declares the callbacks a start-up component receives: base context attached, create, privacy
 * agreement accepted or refused at create, and attribution complete. Each callback is told whether
 * it runs in the main process. The interface also supplies a function that fills the
 * ServiceRegistry. Defaults implements two of these: attribution completion only null-checks its
 * arguments, and the registrant is DefaultServiceRegistrant.instance.
 */
package app.init.core;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface AttributionHooks {
    void onCreate(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState);

    void onAttributionComplete(Application application, Naturalness naturalness, boolean isMainProcess);

    void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    void onBaseContextAttached(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);

    /**
     * 提供服务注册器
     *
     * @see ServiceRegistry
     */
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();


    final class Defaults {
        public static void onAttributionComplete(AttributionHooks self, Application application, Naturalness attribution, boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(self, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attribution, "attribution");
        }

        public static Function1<ServiceRegistry, Unit> provideRegistrant(AttributionHooks self) {
            Intrinsics.checkNotNullParameter(self, "this");
            // One shared instance serves all callers, since it has no fields.
            return DefaultServiceRegistrant.instance;
        }
    }
}
