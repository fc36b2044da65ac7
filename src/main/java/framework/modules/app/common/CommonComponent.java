package framework.modules.app.common;

import android.app.Application;

import app.common.core.service.AdService;
import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;
import app.module.base.account.SessionFacade;
import app.module.common.integration.verify.JVerifyInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The common component: registers the account service. */
public final class CommonComponent implements AttributionDelegate {

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isMainProcess) {
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, application, naturalness, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        JVerifyInitializer.INSTANCE.initialize(application);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isInPrivacyAgreementState) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return registry -> {
            registry.getLock().lock();
            try {
                registry.getServices().put(AdService.class, new SessionFacade());
            } finally {
                registry.getLock().unlock();
            }
            return Unit.INSTANCE;
        };
    }
}
