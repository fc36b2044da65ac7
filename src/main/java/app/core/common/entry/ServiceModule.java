package app.core.common.entry;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ServiceModule implements AttributionDelegate {

    @Override
    public void onAttributionComplete(Application app, Naturalness naturalness, boolean backgroundProcess) {
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, app, naturalness, backgroundProcess);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean b, boolean c) {
    }

    @Override
    public void onCreate(Application app, boolean b, boolean c) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean backgroundProcess) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean backProcess) {

    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }
}
