/*
 * Applies a fixed WebSettings profile in the constructor, after BaseWebView's setup. JavaScript,
 * DOM storage, databases and zoom are turned on. File access, file-URL cross access and
 * script-opened or multiple windows are turned off, and third-party cookies are accepted from
 * Lollipop. Several version-gated calls sit in try/catch, so a throw on an old platform does not
 * abort construction. loadUrl drops null or empty urls, and setWebViewFileAccess can reopen the
 * file access that configureSettings disables.
 */
package browser.web.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import platform.base.app.config.ObfuscatedStrings;

public class ConfiguredWebView extends BaseWebView {

  public ConfiguredWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    configureSettings(context);
  }

  @Override
  public void loadUrl(String url) {
    // Null or empty urls return silently instead of reaching WebView.loadUrl.
    if (TextUtils.isEmpty(url)) return;
    super.loadUrl(url);
  }

  public void setWebViewFileAccess(boolean value) {
    // Called after construction, so it overrides the false set in configureSettings.
    getSettings().setAllowFileAccess(value);
  }

  @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
  public final void configureSettings(Context context) {
    final WebSettings settings = getSettings();
    try {
      // Kept in its own try so a throw here still lets the remaining settings apply.
      settings.setJavaScriptEnabled(true);
    } catch (Exception e) {
    }
    settings.setDomStorageEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setSaveFormData(true);
    settings.setDatabaseEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setBuiltInZoomControls(true);
    final PackageManager pm = context.getPackageManager();
    // Zoom controls are shown only when neither system feature is present.
    boolean displayZoomControls = !(pm.hasSystemFeature(ObfuscatedStrings.decode("")) || pm.hasSystemFeature(ObfuscatedStrings.decode("")));
    settings.setDisplayZoomControls(displayZoomControls);
    setVerticalScrollBarEnabled(true);
    setVerticalScrollbarOverlay(true);
    setHorizontalScrollBarEnabled(false);
    setHorizontalScrollbarOverlay(false);
    setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    try {
      // Smooth transition applies below API 17 and the database path below API 19; a throw from
      // the first skips the second, since both share one try.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        settings.setEnableSmoothTransition(true);
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        settings.setDatabasePath(context.getCacheDir() + ObfuscatedStrings.decode(""));
      }
    } catch (Exception e) {
    }

    try {
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
        settings.setMediaPlaybackRequiresUserGesture(true);
      }
    } catch (Throwable t) {
    }


    // Geolocation data is stored under the app's files directory.
    settings.setGeolocationDatabasePath(context.getFilesDir().toString());
    settings.setAllowFileAccess(false);
    settings.setSupportZoom(true);
    settings.setAllowContentAccess(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(false);
    settings.setDefaultTextEncodingName(ObfuscatedStrings.decode(""));
    // API 16
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
    }
    settings.setSupportMultipleWindows(false);
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // From API 21, compatibility mode allows some insecure subresources on secure pages
        // instead of blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
    } catch (Exception e) {
    }
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Accepts third-party cookies for this view only, through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
      }
    } catch (Exception e) {
    }
  }

}
