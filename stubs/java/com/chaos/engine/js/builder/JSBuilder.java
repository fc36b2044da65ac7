// Stand-in for the maker's JS bridge (com.chaos, not served): it runs no script. It keeps the native action listener,
// so that a page (or a test) can call an action with fireCustomAction, and records what the app pushes to the page.
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.CallbackContext;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JSBuilder {
    public interface CustomActionListener {
        String onAction(String action, JSONObject params, CallbackContext callback);
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public WebView webView;
    public Activity activity;
    public final Map<String, Class<?>> plugins = new LinkedHashMap<>();
    public CustomActionListener listener;
    /** The actions pushed to the page: name and data. */
    public final List<Object[]> pushed = new ArrayList<>();

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient client) {
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> plugin) {
        plugins.put(name, plugin);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.listener = listener;
        return this;
    }

    public JSBuilder buider() {
        return this;
    }

    /** A page's call of a native action. */
    public String fireCustomAction(String action, JSONObject params, CallbackContext callback) {
        return listener == null ? null : listener.onAction(action, params, callback);
    }

    public void callJsCustomAction(String action, JSONObject data, ResultCallback callback) {
        pushed.add(new Object[]{action, data});
    }

    public void destroy() {
        listener = null;
    }
}
