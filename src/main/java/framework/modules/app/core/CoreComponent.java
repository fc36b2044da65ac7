package framework.modules.app.core;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import platform.base.app.config.StatusBarInsets;

/** The core component: registers the remote-config settings ({@link app.common.core.service.DataRepository}). */
public final class CoreComponent implements AttributionDelegate {

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isMainProcess) {
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, application, naturalness, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return StatusBarInsets.INSTANCE.getRegistrant();
    }
}
