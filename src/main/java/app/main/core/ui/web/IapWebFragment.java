/*
 * Hosts an in-app purchase page in a TercelWebView and bridges it to native code. After the view
 * is created, bindView takes the web view and initPage builds the presenter and page URL, installs
 * PageClient for the loading and error screens, builds the JSBuilder bridge, registers a GoodsApi
 * answering purchase, goods-list and custom-action requests from the page, then loads the URL.
 * Every exit runs through backAction, set by the host and invoked by the page, the back key, the
 * error screen and the confirm flow. One static throttle, shared by all instances, drops rapid
 * page-triggered actions.
 */
package app.main.core.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.main.core.ui.databinding.FragmentBinding;
import app.main.core.ui.presenter.WebPresenter;

import chatgpt.WebViewActivity;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import platform.context.core.AppContext;
import browser.web.core.view.ActivityWebChromeClient;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import androidx.fragment.app.FragmentActivity;

import trade.chatgpt.matrix.vip.bean.BarrageAndComment;

public final class IapWebFragment extends PresenterFragment<FragmentBinding> {
    /**
     * Single throttle instance; it has no fields and works through the static lastClickTime.
     */
    public static final ClickThrottle throttle;
    /**
     * Shared by all fragment instances; it starts at 0, so the first checkRapid call in a process
     * is never rapid.
     */
    public static long lastClickTime = 0;
    /**
     * Supplied by the host through setBackAction; every exit path reads it when it fires and does
     * nothing while it is null.
     */
    public Function0<Unit> backAction;

    /**
     * Set by bindView from the binding; setupBridge and setupJsBuilder throw if it is still null.
     */
    public TercelWebView webView;

    /**
     * Created in setupJsBuilder, then destroyed and cleared in onDestroy.
     */
    public JSBuilder jsBuilder;
    public WebPresenter presenter;

    /**
     * Empty until initPage builds it; PageClient copies it when setupBridge runs, while
     * ReloadAction reads it each time it fires.
     */
    public String pageUrl = "";
    /**
     * Appended to the page URL, so it must be set before onViewCreated runs initPage to have any
     * effect.
     */
    public String extraParams = "";

    static {
        ObfuscatedStrings.decode("");
        throttle = new ClickThrottle(null);
    }

    public static final void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static final long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * These static accessors are how PageClient's static click handlers and the callback classes
     * in this package reach the fragment's binding, web view and presenter.
     */
    public static final FragmentBinding bindingOf(IapWebFragment fragment) {
        return fragment.getBinding();
    }

    public static final TercelWebView webViewOf(IapWebFragment fragment) {
        return fragment.webView;
    }

    public static final WebPresenter presenterOf(IapWebFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.onResume();
        }
        // A name-only duration event is reported on every resume, including the first.
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.build().report();
    }

    @Override
    public FragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBinding.inflate(inflater);
    }

    public final void setExtraParams(String params) {
        this.extraParams = params;
    }

    /**
     * Order matters: the presenter must exist before its base URL is read, and pageUrl must be
     * complete before setupBridge copies it into PageClient and setupJsBuilder loads it.
     */
    public final void initPage() {
        WebPresenter webPresenter = new WebPresenter();
        registerPresenter(webPresenter);
        this.presenter = webPresenter;
        StringBuilder sb = new StringBuilder();
        // A null base URL contributes nothing, leaving pageUrl as the constant suffix followed by
        // extraParams.
        String baseUrl = this.presenter != null ? this.presenter.getBaseUrl() : null;
        sb.append(baseUrl != null ? baseUrl : "");
        sb.append(ObfuscatedStrings.decode(""));
        sb.append(this.extraParams);
        this.pageUrl = sb.toString();
        setupBridge();
        setupJsBuilder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is destroyed before the web view it was built around, and the field is
        // cleared so no later call reaches a destroyed builder.
        JSBuilder builder = this.jsBuilder;
        if (builder != null) {
            builder.destroy();
        }
        this.jsBuilder = null;
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.onPause();
        }
    }

    @Override
    public void onViewCreated(FragmentBinding binding, Bundle savedInstanceState) {
        // bindView must run first, because setupBridge and setupJsBuilder inside initPage need a
        // non-null web view.
        bindView(binding);
        initPage();
    }

    public final Function0<Unit> getBackAction() {
        return this.backAction;
    }

    /**
     * Navigation inside the page comes first; only when no history is left is the page asked
     * whether it handles back itself. With no web view nothing happens.
     */
    public final void onBackPressed() {
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            if (tercelWebView.canGoBack()) {
                tercelWebView.goBack();
            } else {
                // Ask the page first; only leave when it does not answer with the expected value.
                tercelWebView.evaluateJavascript(ObfuscatedStrings.decode(""), new ValueCallback<String>() {
                    public final String expected = ObfuscatedStrings.decode("");

                    @Override
                    public void onReceiveValue(String value) {
                        // Any script result that differs from expected, including no answer from
                        // the page, invokes the back action.
                        if (!Intrinsics.areEqual(this.expected, value)) {
                            Function0<Unit> backAction = IapWebFragment.this.getBackAction();
                            if (backAction != null) {
                                backAction.invoke();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Web client that drives the loading, close and error views from page events. firstLoad tells
     * whether the next finished load is the first since creation or since a retry; expectedUrl is
     * the page URL copied at construction and serves both for timing and for retry reloads.
     */
    public final class PageClient extends ActivityWebChromeClient {
        public final String expectedUrl;
        public boolean firstLoad;
        /**
         * Set when the first finished load is exactly expectedUrl; onReceivedTitle measures from
         * this value.
         */
        public long loadStart;

        public PageClient(Context context, String expectedUrl) {
            this.expectedUrl = expectedUrl;
            this.firstLoad = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start, in-page navigations included, shows the loading overlay again.
            super.onPageStarted(view, url, favicon);
            IapWebFragment.bindingOf(IapWebFragment.this).loadingView.start();
            IapWebFragment.bindingOf(IapWebFragment.this).loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the first finish after creation or a retry hides the overlay and wires the
            // close button; later finishes only hide the error layout.
            if (this.firstLoad) {
                IapWebFragment.bindingOf(IapWebFragment.this).loadingLayout.setVisibility(View.GONE);
                IapWebFragment.bindingOf(IapWebFragment.this).loadingView.stop();
                this.firstLoad = false;
                TextView textView = IapWebFragment.bindingOf(IapWebFragment.this).closeButton;
                final IapWebFragment iapWebFragment = IapWebFragment.this;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        IapWebFragment.PageClient.onErrorBackClick(iapWebFragment, v);
                    }
                });
                // Timing starts only if the first finished URL equals expectedUrl exactly; after a
                // redirect to another URL, loadStart keeps its earlier value.
                if (Intrinsics.areEqual(url, this.expectedUrl)) {
                    this.loadStart = System.currentTimeMillis();
                    return;
                }
                return;
            }
            IapWebFragment.bindingOf(IapWebFragment.this).errorLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A received title also hides the overlay, separately from onPageFinished.
            IapWebFragment.bindingOf(IapWebFragment.this).loadingLayout.setVisibility(View.GONE);
            IapWebFragment.bindingOf(IapWebFragment.this).loadingView.stop();
            // The title, not the URL, is compared with expectedUrl; on a match the time since
            // loadStart is reported, e.g. loadStart 1_000 and now 1_800 gives 800.
            if (Intrinsics.areEqual(title, this.expectedUrl)) {
                long currentTimeMillis = System.currentTimeMillis() - this.loadStart;
                DurationEvent event = new DurationEvent();
                event.setName(ObfuscatedStrings.decode(""));
                event.setDuration(currentTimeMillis);
                event.build().report();
            }
        }

        @Override
        public void onReceivedErrorInfo(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error replaces the overlay with the error layout and sets the back and
            // retry listeners again; on repeated errors the new listeners replace the earlier
            // ones.
            super.onReceivedErrorInfo(view, errorCode, description, failingUrl);
            IapWebFragment.bindingOf(IapWebFragment.this).loadingLayout.setVisibility(View.GONE);
            IapWebFragment.bindingOf(IapWebFragment.this).loadingView.stop();
            IapWebFragment.bindingOf(IapWebFragment.this).errorLayout.setVisibility(View.VISIBLE);
            TextView textView = IapWebFragment.bindingOf(IapWebFragment.this).errorBackButton;
            final IapWebFragment iapWebFragment = IapWebFragment.this;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    IapWebFragment.PageClient.onBackButtonClick(iapWebFragment, v);
                }
            });
            IapWebFragment.bindingOf(IapWebFragment.this).retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    IapWebFragment.PageClient.onRetryClick(IapWebFragment.PageClient.this, iapWebFragment, v);
                }
            });
        }

        public static final void onBackButtonClick(IapWebFragment fragment, View v) {
            Function0<Unit> backAction = fragment.getBackAction();
            if (backAction != null) {
                backAction.invoke();
            }
        }

        public static final void onRetryClick(PageClient client, IapWebFragment fragment, View v) {
            // Resetting firstLoad makes the next finished load hide the overlay, rewire the close
            // button and restart timing as on the first load; the reload uses expectedUrl, not the
            // fragment's current pageUrl.
            client.firstLoad = true;
            TercelWebView webViewOf = IapWebFragment.webViewOf(fragment);
            if (webViewOf != null) {
                webViewOf.loadUrl(client.expectedUrl);
            }
            IapWebFragment.bindingOf(fragment).loadingView.start();
            IapWebFragment.bindingOf(fragment).loadingLayout.setVisibility(View.VISIBLE);
            IapWebFragment.bindingOf(fragment).errorLayout.setVisibility(View.GONE);
        }

        public static final void onErrorBackClick(IapWebFragment fragment, View v) {
            Function0<Unit> backAction = fragment.getBackAction();
            if (backAction != null) {
                backAction.invoke();
            }
        }
    }

    /**
     * Drops page actions that come too fast; all its state lives in the outer static
     * lastClickTime, so every instance and every fragment shares one window.
     */
    public static final class ClickThrottle {
        public ClickThrottle() {
        }

        public ClickThrottle(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final boolean isRapid(ClickThrottle throttle) {
            return throttle.checkRapid();
        }

        // True when the previous call was at most one second ago; always records the current time.
        public final boolean checkRapid() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: the last call was at 10_000 and now is 10_800, giving 800, which is rapid;
            // now 12_000 gives 1_200, which is not. Because every call records its time, taps 900
            // ms apart stay rapid indefinitely.
            boolean rapid = currentTimeMillis - getLastClickTime() <= 1000L;
            setLastClickTime(currentTimeMillis);
            return rapid;
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void setupBridge() {
        // The not-null check throws if bindView has not run; with no host activity no browser
        // callback is installed, so PageClient's views stay unmanaged.
        TercelWebView tercelWebView = this.webView;
        Intrinsics.checkNotNull(tercelWebView);
        FragmentActivity activity = getHostActivity();
        tercelWebView.setBrowserCallback(activity == null ? null : new PageClient(activity, getPageUrl()));
    }

    public final void setupJsBuilder() {
        TercelWebView tercelWebView = this.webView;
        Intrinsics.checkNotNull(tercelWebView);
        // A fresh JSBuilder is created on each call; both plugins are registered under decoded
        // names before buider completes the chain.
        this.jsBuilder = new JSBuilder();
        JSBuilder builder = this.jsBuilder;
        Intrinsics.checkNotNull(builder);
        builder.setWebView(tercelWebView).setActivity(getHostActivity()).setWebViewClient(tercelWebView.getTercelWebViewCient()).setWebViewChrome(tercelWebView.getTercelWebChromeClient()).registerChaosPlugIn(ObfuscatedStrings.decode(""), IAPPlugin.class).registerChaosPlugIn(ObfuscatedStrings.decode(""), AlexChaosPlugin.class).buider();
        // Registered through a static IAPPlugin method; the anonymous GoodsApi keeps a reference
        // to this fragment and reads its presenter and activity on each request.
        IAPPlugin.registerApi(new GoodsApi() {
            // Both capability checks answer true unconditionally.
            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public void buyGoods(int type, String id, IAPCommonApi.IAPCallback callback) {
                // When AdService is not enabled, no purchase starts: the host activity is tagged
                // instead, and the page's callback gets no answer.
                if (!AdService.Companion.getInstance().isEnabled()) {
                    FragmentActivity activity = IapWebFragment.this.getHostActivity();
                    if (activity != null) {
                        AdService.Companion.getInstance().setTag(activity, ObfuscatedStrings.decode(""));
                    }
                    return;
                }
                // One LongRef links PayStartAction, which writes the start time, to BoolCallback,
                // which reports the time elapsed since then.
                Ref.LongRef startTime = new Ref.LongRef();
                FragmentActivity activity = IapWebFragment.this.getHostActivity();
                if (activity != null) {
                    IapWebFragment fragment = IapWebFragment.this;
                    WebPresenter presenterOf = IapWebFragment.presenterOf(fragment);
                    if (presenterOf != null) {
                        // What each callback does when called: PayStartAction starts the timer,
                        // BoolCallback reports a boolean outcome, PayAction goes to the retain and
                        // confirm flow, ToastCallback shows a message, and ReloadAction reloads
                        // the page and clears the cache.
                        presenterOf.buy(activity, type, id, new PayStartAction(startTime), new BoolCallback(startTime),
                                new PayAction(fragment), ToastCallback.INSTANCE,
                                new ReloadAction(fragment));
                    }
                }
            }

            @Override
            public void customActions(String action, JSONObject param, IAPCommonApi.IAPCallback callback) {
                // A null action, an unknown hash, or a matching hash whose name differs all return
                // without answering the callback.
                if (action != null) {
                    Object value = null;
                    HashMap<String, Object> result;
                    // Dispatch on the action name's hash; each case confirms the name before acting.
                    switch (action.hashCode()) {
                        // Close case: a throttled call is dropped, otherwise backAction runs; the
                        // page's callback is never answered.
                        case -1667015793: {
                            if (!action.equals(ObfuscatedStrings.decode(""))) {
                                return;
                            }
                            if (IapWebFragment.ClickThrottle.isRapid(IapWebFragment.throttle)) {
                                return;
                            }
                            Function0<Unit> backAction = IapWebFragment.this.getBackAction();
                            if (backAction == null) {
                                return;
                            }
                            backAction.invoke();
                            return;
                        }
                        // Link case: a throttled call is dropped; otherwise a string read from
                        // param selects the alternate or default URL, which opens in
                        // WebViewActivity.
                        case -1263203643: {
                            if (!action.equals(ObfuscatedStrings.decode(""))) {
                                return;
                            }
                            if (IapWebFragment.ClickThrottle.isRapid(IapWebFragment.throttle)) {
                                return;
                            }
                            // With a null param, value stays null for the comparison below; a
                            // missing key makes getString throw, and the decoded fallback is used
                            // instead.
                            if (param != null) {
                                try {
                                    value = param.getString(ObfuscatedStrings.decode(""));
                                } catch (Exception e) {
                                    value = ObfuscatedStrings.decode("");
                                }
                            }
                            String url;
                            String encodedLabel;
                            if (Intrinsics.areEqual(value, ObfuscatedStrings.decode(""))) {
                                url = ServiceInfoProvider.Companion.getInstance()
                                        .getAlternateUrl(AppContext.getContext());
                                encodedLabel = "";
                            } else {
                                url = ServiceInfoProvider.Companion.getInstance()
                                        .getDefaultUrl(AppContext.getContext());
                                encodedLabel = "";
                            }
                            String label = ObfuscatedStrings.decode(encodedLabel);
                            FragmentActivity activity = IapWebFragment.this.getHostActivity();
                            // Without a host activity the URL is resolved but nothing opens.
                            if (activity == null) {
                                return;
                            }
                            WebViewActivity.LAUNCHER.launch(activity, url, label);
                            return;
                        }
                        // Status case: a single entry is stored under one of two keys, holding the
                        // order service timestamp when ready and 0 otherwise, and the code then
                        // breaks to the success answer below.
                        case 100481683: {
                            if (!action.equals(ObfuscatedStrings.decode(""))) {
                                return;
                            }
                            boolean isReady = OrderService.Companion.getInstance()
                                    .isReady(AppContext.getContext());
                            result = new HashMap<>();
                            String key;
                            Number number;
                            if (isReady) {
                                key = ObfuscatedStrings.decode("");
                                number = OrderService.Companion.getInstance().getTimestamp();
                            } else {
                                key = ObfuscatedStrings.decode("");
                                number = 0;
                            }
                            result.put(key, number);
                            break;
                        }
                        // Content case: it fails only when both barrages and comments are null;
                        // otherwise each non-null value goes under its own key, so the map holds
                        // one or two entries.
                        case 1053399440: {
                            if (!action.equals(ObfuscatedStrings.decode(""))) {
                                return;
                            }
                            // value is reused in this case to hold the comments.
                            WebPresenter presenterOf = IapWebFragment.presenterOf(IapWebFragment.this);
                            List<BarrageAndComment> barrages = presenterOf != null ? presenterOf.getBarrages() : null;
                            if (presenterOf != null) {
                                value = presenterOf.getComments();
                            }
                            result = new HashMap<>();
                            if (barrages == null && value == null) {
                                callback.onResult(IAPResult.fail(ObfuscatedStrings.decode("")));
                                return;
                            }
                            if (barrages != null) {
                                result.put(ObfuscatedStrings.decode(""), barrages);
                            }
                            if (value != null) {
                                result.put(ObfuscatedStrings.decode(""), value);
                            }
                            break;
                        }
                        default:
                            return;
                    }
                    // Reached only by the status and content cases through break; every other path
                    // has already returned.
                    callback.onResult(IAPResult.success(result));
                }
            }

            @Override
            public void godsList(JSONObject params, IAPCommonApi.IAPCallback callback) {
                // The start time is captured here and passed by value to both callbacks, so either
                // one reports the time since this request began.
                long currentTimeMillis = System.currentTimeMillis();
                WebPresenter presenterOf = IapWebFragment.presenterOf(IapWebFragment.this);
                // With no presenter, the page's callback is never answered.
                if (presenterOf != null) {
                    presenterOf.loadGoods(new SuccessCallback(callback, currentTimeMillis),
                            new FailureCallback(callback, currentTimeMillis));
                }
            }
        });
        if (tercelWebView != null) {
            // The page is loaded only after the bridge and API are registered; the overlay shown
            // next stays up until PageClient hides it.
            tercelWebView.loadUrl(this.pageUrl);
        }
        getBinding().loadingView.start();
        getBinding().loadingLayout.setVisibility(View.VISIBLE);
    }

    public final void bindView(FragmentBinding binding) {
        // Only the binding's web view is stored; the binding itself is reached through getBinding.
        this.webView = binding.webView;
    }

    public final void setBackAction(Function0<Unit> action) {
        this.backAction = action;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }
}
