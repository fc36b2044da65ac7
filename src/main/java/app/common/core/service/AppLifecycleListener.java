/*
 * Plugs into the application start-up callbacks of AttributionDelegate without doing any work of
 * its own. The create, base-context and privacy-agreement hooks are empty. The two remaining hooks
 * hand straight to the interface's DefaultImpls helpers.
 */
package app.common.core.service;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppLifecycleListener implements AttributionDelegate {

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isInPrivacyAgreementState) {}

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isInPrivacyAgreementState) {}

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {

    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Passing this lets the shared helper build the registrant for this listener, so whatever
        // it registers comes from that helper, not from this class.
        return AttributionDelegate.DefaultImpls.provideRegistrant(this);
    }

    @Override
    public void onAttributionComplete(Application app, Naturalness naturalness, boolean isMainProcess) {
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, app, naturalness, isMainProcess);
    }
}
