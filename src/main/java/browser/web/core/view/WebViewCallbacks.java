/*
 * Declares one listener that combines page-level events (start, finish, errors, SSL, HTTP auth,
 * request interception) with browser-chrome events (JS dialogs, title, favicon, progress, windows,
 * console). It also adds getLoadingView for a placeholder view. ActivityWebChromeClient is the
 * shown implementation. Most methods mirror the parameters of the platform's WebViewClient and
 * WebChromeClient callbacks.
 */
package browser.web.core.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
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

public interface WebViewCallbacks {
  void onCloseWindow(WebView view);

  void onUnhandledKeyEvent(WebView view, KeyEvent event);

  boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);

  void onPermissionRequest(PermissionRequest request);

  /**
   * Unlike the platform DownloadListener callback, this returns a boolean.
   */
  boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

  void onClientCertRequest(WebView view, ClientCertRequest request);

  void onPageStarted(WebView view, String url, Bitmap favicon);

  void onRenderProcessGone(WebView view);

  void onReceivedErrorInfo(WebView view, int errorCode, String description, String failingUrl);

  void onRequestFocus(WebView view, Message message, Message another);

  void onScaleChanged(WebView view, float oldScale, float newScale);

  /**
   * Sits alongside onReceivedErrorInfo, which also passes the WebView; both carry the code,
   * description and failing url.
   */
  @Deprecated
  void onReceivedError(String description, int errorCode, String failingUrl);

  boolean shouldOverrideUrlLoading(WebView view, String url);

  void onProgressChanged(WebView view, int progress);

  void onPageCommitVisible(WebView view, String url);

  /**
   * A String-url counterpart of shouldInterceptRequest.
   */
  WebResourceResponse shouldInterceptUrl(WebView view, String url);

  void onPageFinished(WebView view, String url);

  boolean onConsoleMessage(ConsoleMessage message);

  void onReceivedFavicon(WebView view, Bitmap icon);

  void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

  void onReceivedTitle(WebView view, String title);

  boolean onJsConfirm(WebView view, String url, String message, JsResult result);

  void onLoadResource(WebView view, String url);

  void onGeolocationPromptShown(WebView view, String origin, String windowTitle, String message);

  Bitmap getDefaultVideoPoster();

  boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

  /**
   * Also passes the url, which ActivityWebChromeClient uses to key its list of accepted errors.
   */
  void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error, String url);

  boolean onJsAlert(WebView view, String url, String message, JsResult result);

  void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

  void onCreateWindowRequest(WebView view, Message message, Message another);

  boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

  /**
   * Not a platform callback; it supplies the view shown while a page loads.
   */
  View getLoadingView();

  void onUpdateVisitedHistory(WebView view, String url, boolean isReload);

  boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

  /**
   * Takes only a String[] callback, with no WebView or chooser parameters.
   */
  void onShowFileChooser(ValueCallback<String[]> filePathCallback);

  WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

  void onPageLoadStateChanged(WebView view, String url, boolean doReload);

  void onHideCustomView();
}
