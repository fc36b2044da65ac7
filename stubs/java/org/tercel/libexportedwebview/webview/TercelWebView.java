// Stand-in for the maker's web view (org.tercel, not served): the app's ConfiguredWebView that hands the page events
// it gets to the app's browser callbacks.
package org.tercel.libexportedwebview.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import browser.web.core.view.ConfiguredWebView;
import browser.web.core.view.WebViewCallbacks;

public class TercelWebView extends ConfiguredWebView {
    private WebViewCallbacks callbacks;
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return callbacks != null && callbacks.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callbacks != null) callbacks.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callbacks != null) callbacks.onPageFinished(view, url);
        }
    };
    private final WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (callbacks != null) callbacks.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (callbacks != null) callbacks.onProgressChanged(view, progress);
        }
    };

    public TercelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(client);
        setWebChromeClient(chrome);
    }

    public void setBrowserCallback(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public WebViewClient getTercelWebViewCient() {
        return client;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return chrome;
    }

    /** Ends the web view (the app calls it when its screen goes). */
    public void destroyWebView() {
        destroy();
    }
}
