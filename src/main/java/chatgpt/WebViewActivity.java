package chatgpt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import platform.base.app.config.ObfuscatedStrings;
import com.pelnoren.app.module.ButtonRes;
import com.pelnoren.app.module.DialogRes;
import app.chat.core.web.databinding.WebViewBinding;

import app.core.common.base.BindingActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class WebViewActivity extends BindingActivity<WebViewBinding> {

    public static final String EXTRA_URL;
    public static final String EXTRA_TITLE;
    public static final Launcher LAUNCHER;

    @Override
    public void onBackPressed() {
        WebViewBinding binding = requireBinding();
        WebView webView = binding.webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        WebViewBinding binding = requireBinding();
        QMUIWebView webView = binding.webView;
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater) {
        return WebViewBinding.inflate(inflater);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void bindViews(WebViewBinding binding, Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        String defaultTitle = com.blankj.utilcode.util.AppUtils.getAppName();
        Bundle extras = this.getIntent().getExtras();
        String title;
        if (extras == null) {
            title = null;
        } else {
            title = extras.getString(EXTRA_TITLE);
        }
        boolean hasTitle;
        checkTitle:
        {
            if (title != null) {
                if (title.length() > 0) {
                    hasTitle = true;
                    break checkTitle;
                }
            }

            hasTitle = false;
        }

        if (!hasTitle) {
            title = defaultTitle;
        }

        com.qmuiteam.qmui.qqface.QMUIQQFaceView titleView = topBar.setTitle(title);
        titleView.setTextColor(ContextCompat.getColor(this, DialogRes.layoutCancel));
        titleView.setTextSize(ConvertUtils.sp2px(19.0F));
        topBar.setTitleGravity(16);
        com.qmuiteam.qmui.alpha.QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(ButtonRes.back);
        backButton.setOnClickListener((new ClickUtils.OnDebouncingClickListener() {

            @Override
            public void onDebouncingClick(View view) {
                finish();
            }

        }));
        QMUIWebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(false);
        settings.setTextZoom(100);
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }

        webView.setWebViewClient(new ChatWebViewClient(binding, this));
        webView.setWebChromeClient(new ChatChromeClient(webView));
        Bundle extras1 = this.getIntent().getExtras();
        String url;
        if (extras1 == null) {
            url = null;
        } else {
            url = extras1.getString(EXTRA_URL);
        }

        boolean isEmpty;
        checkUrl:
        {
            isEmpty = true;
            if (url != null) {
                if (url.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                if (!isEmpty) {
                    isEmpty = false;
                    break checkUrl;
                }
            }

            isEmpty = true;
        }

        if (!isEmpty) {
            webView.loadUrl(url);
        }

    }

    static {
        EXTRA_TITLE = ObfuscatedStrings.decode("");
        LAUNCHER = new WebViewActivity.Launcher((DefaultConstructorMarker) null);
        EXTRA_URL = ObfuscatedStrings.decode("");
    }

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, String url, String title) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(BundleKt.bundleOf(new Pair[]{TuplesKt.to(ObfuscatedStrings.decode(""), title), TuplesKt.to(ObfuscatedStrings.decode(""), url)}));
            context.startActivity(intent);
        }
    }
}
