package com.pelnoren.app.module;

import android.app.Application;

import app.init.core.AttributionDelegate;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;

import mmmipzqm.mimdiAzq.mmdqzwwqm.iqp_2;
import mmmipzqm.zwppqww_2;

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
        nn.mzwd.immmm.zzqw_2.immmm(new nn.mzwd.immmm.immmm());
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
    public iqp_2<ServiceRegistry, zwppqww_2> provideServiceRegistrant() {
        return AttributionDelegate.DefaultImpls.provideRegistrant(this);
    }
}
