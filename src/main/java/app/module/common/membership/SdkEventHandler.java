/*
 * Hooks the membership module into the app's lifecycle. Two callbacks do work: agreeing to the
 * privacy agreement registers TimedService's state observers, and provideServiceRegistrant returns
 * RegistrantLambda, which binds the OrderService bridge. Attribution completion defers to the
 * interface's default; the other hooks do nothing.
 */
package app.module.common.membership;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkEventHandler implements AttributionDelegate {

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {

    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        // Until this runs, changes to the membership state reach no BoolCallback or TimedCallback;
        // each call adds another pair of observers, so notifications repeat if it runs twice.
        TimedService.INSTANCE.registerCallbacks();
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {

    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isMainProcess) {
        // From Java, a Kotlin interface's default body is reached through its DefaultImpls class.
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, application, naturalness, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return RegistrantLambda.INSTANCE;
    }
}
