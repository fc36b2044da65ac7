/*
 * Hooks into the app's start-up and attribution callbacks through AttributionDelegate. Only
 * onBaseContextAttached does work of its own: it registers an Android log adapter with Logger. The
 * attribution-complete callback and the service registrant both forward to the interface's default
 * implementations. The create and privacy-agreement callbacks are left empty.
 */
package com.pelnoren.app.module;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 应用初始化类
 * 归因回调和服务注册交由 AttributionDelegate 的默认实现处理
 */
public final class AppInitializer implements AttributionDelegate {
    
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isFrist) {
        AttributionDelegate.DefaultImpls.onAttributionComplete(this, application, naturalness, isFrist);
    }
    
    @Override
    public void onBaseContextAttached(Application application, boolean isFirst, boolean isFrist) {
        // Logger prints nothing until an adapter is added, and each call adds one more adapter.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
    }
    
    @Override
    public void onCreate(Application application, boolean isFirst, boolean isFrist) {
    }
    
    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFrist) {
    }
    
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFrist) {
    }
    
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AttributionDelegate.DefaultImpls.provideRegistrant(this);
    }
}
