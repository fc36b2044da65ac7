/*
 * Implements WebViewCallbacks by turning JavaScript dialogs and SSL certificate errors into native
 * dialogs on a host Activity, and leaves most other callbacks as no-ops or neutral return values.
 * The Activity must be supplied through setActivity first. While it is null, the alert, confirm,
 * prompt and before-unload callbacks return false and show nothing. SSL acceptances are remembered
 * in a static list shared by every instance, so an error the user accepted once for a url is
 * passed afterwards without asking. Downloads go to DownloadHelper, and the loading placeholder is
 * inflated from the Activity.
 */
package browser.web.core.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import platform.base.app.config.ObfuscatedStrings;

import browser.web.core.LayoutIds;
import browser.web.core.util.DownloadHelper;
import browser.web.core.util.UrlHasher;
import browser.web.core.util.WebDialogs;

public class ActivityWebChromeClient implements WebViewCallbacks {

  /**
   * Host used for dialogs, downloads and inflating the loading view; it stays null until
   * setActivity is called.
   */
  public Activity activity;
  // Hashes of URLs whose SSL errors the user has already accepted.
  public static List<Integer> allowedCertHashes;

  /**
   * Replaces the host; until it is called with a non-null Activity, the JS dialog callbacks report
   * the event as unhandled.
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClientCertRequest(WebView view, ClientCertRequest request) {

  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Claims no url, leaving every navigation to the caller's default handling.
    return false;
  }

  @Override
  public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
    // Without a host there is nowhere to show a dialog, so the alert is reported unhandled and
    // result is left untouched.
    if (activity == null) return false;
    WebDialogs.showJsDialog(activity, url, message, result);
    return true;
  }

  @Override
  public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
    if (activity == null) return false;
    // Confirm reuses the same dialog helper as alert; how the buttons settle result is decided
    // inside WebDialogs.
    WebDialogs.showJsDialog(activity, url, message, result);
    return true;
  }

  @Override
  public void onCreateWindowRequest(WebView view, Message resultMsg, Message another) {

  }

  @Override
  public void onShowFileChooser(ValueCallback<String[]> filePathCallback) {
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  @Override
  public void onRequestFocus(WebView view, Message message, Message another) {
  }

  @Override
  public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
    if (activity == null) return false;
    // Of the four JS dialog callbacks here, before-unload alone uses showJsConfirmDialog instead
    // of showJsDialog.
    WebDialogs.showJsConfirmDialog(activity, url, message, result);
    return true;
  }

  @Override
  public void onUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
  }

  @Override
  public void onRenderProcessGone(WebView view) {
  }

  @Override
  public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error, String url) {
    // A null or empty url returns before any dialog, leaving the handler neither proceeded nor
    // cancelled here.
    if (TextUtils.isEmpty(url)) return;

    // Created lazily on the first SSL error. Because it is static, it is shared by all instances
    // and lives as long as the class.
    if (allowedCertHashes == null) {
      allowedCertHashes = new ArrayList<>();
    }

    // The list stores the int hashCode of the UrlHasher string, not the string itself. For
    // example, after the user accepts url U once, a later error for U finds hash(U).hashCode() and
    // proceeds without a dialog.
    final String certHash = UrlHasher.hash(url);
    if (allowedCertHashes.contains(certHash.hashCode())) {
      handler.proceed();
    } else {
      // Each listener path settles the handler: deny and cancel both call cancel, and accept calls
      // proceed.
      WebDialogs.showSslErrorDialog(activity, new WebDialogs.CertDecisionListener() {
        @Override
        public void onDeny() {
          handler.cancel();
        }

        @Override
        public void onCancel() {
          handler.cancel();
        }

        @Override
        public void onAccept() {
          handler.proceed();
          // Only acceptance is recorded, so a denied or dismissed error for the same url prompts
          // again next time.
          ActivityWebChromeClient.allowedCertHashes.add(certHash.hashCode());
        }
      });
    }
  }

  @Override
  public Bitmap getDefaultVideoPoster() {
    // Null supplies no custom poster image.
    return null;
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
  }

  @Override
  public void onPageFinished(WebView view, String url) {
  }

  @Override
  public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
  }

  @Override
  public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Only url and a decoded string reach DownloadHelper; user agent, content disposition, MIME
    // type and length are ignored, and the helper's boolean becomes the result.
    return DownloadHelper.startDownload(activity, url, ObfuscatedStrings.decode(""));
  }

  @Override
  public void onLoadResource(WebView view, String url) {
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    // No substitute response is supplied for any request.
    return null;
  }

  @Override
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // Reports no window created; ConfiguredWebView also turns multiple-window support off.
    return false;
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
  }

  @Override
  public void onCloseWindow(WebView window) {
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    return false;
  }

  @Override
  public void onReceivedError(String description, int errorCode, String failingUrl) {
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    if (activity == null) return false;
    WebDialogs.showJsDialog(activity, url, message, result);
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
  }

  @Override
  public WebResourceResponse shouldInterceptUrl(WebView view, String url) {
    return null;
  }

  @Override
  public void onReceivedFavicon(WebView view, Bitmap icon) {
  }

  @Override
  public View getLoadingView() {
    // Inflates a new detached view on every call, with no parent. LayoutInflater.from needs
    // activity to be set first.
    return LayoutInflater.from(activity).inflate(LayoutIds.loadingLayout, null);
  }

  @Override
  public void onScaleChanged(WebView view, float oldScale, float newScale) {
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    return false;
  }

  @Override
  public void onReceivedErrorInfo(WebView view, int errorCode, String description, String failingUrl) {
  }

  @Override
  public void onPageLoadStateChanged(WebView view, String url, boolean doReload) {
  }

  @Override
  public void onPageCommitVisible(WebView view, String url) {
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
  }

  @Override
  public void onHideCustomView() {
  }

  @Override
  public void onGeolocationPromptShown(WebView view, String origin, String window, String orientation) {
  }

}
