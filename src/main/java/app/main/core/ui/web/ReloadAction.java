/*
 * Callback passed to WebPresenter.buy that reloads the fragment's page and then clears the
 * VipRepositoryImpl cache.
 */
package app.main.core.ui.web;

import mdpq.immmm.immmm.mpzmzzw.vip.VipRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.tercel.libexportedwebview.webview.TercelWebView;

public final class ReloadAction extends Lambda implements Function0 {
    public final IapWebFragment fragment;

    public ReloadAction(IapWebFragment iapWebFragment) {
        super(0);
        this.fragment = iapWebFragment;
    }

    public final void execute() {
        TercelWebView webViewOf = IapWebFragment.webViewOf(this.fragment);
        if (webViewOf != null) {
            // getPageUrl is read when this runs, so it returns the URL built in initPage, extra
            // parameters included.
            webViewOf.loadUrl(this.fragment.getPageUrl());
        }
        // The cache is cleared even when the web view is null and no reload took place.
        VipRepositoryImpl.INSTANCE.clearCache();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
