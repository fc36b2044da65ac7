/*
 * Joins app startup as an AttributionDelegate and does two things: it hands ServiceRegistrant to
 * the service registry and it keeps the interface's default attribution handling. The lifecycle
 * and privacy callbacks do nothing.
 */
package app.core.common.entry;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ServiceModule implements AttributionDelegate {

    @Override
    public void onAttributionComplete(Application app, Naturalness naturalness, boolean isMainProcess) {
        // Calls the interface's default implementation, which Kotlin interfaces compiled for Java
        // expose through the DefaultImpls class.
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, app, naturalness, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {

    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }
}
