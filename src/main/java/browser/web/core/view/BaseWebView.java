/*
 * Extends WebView with setup run once from the constructor: a reflective call on a hidden WebView
 * method for a range of API levels, settings applied by DownloadHelper, and a reflective
 * accessibility call on API 17. Each step catches its own exceptions, so construction continues
 * when a hidden method is absent or a settings call throws. Each step also runs whether or not the
 * previous one succeeded. ConfiguredWebView builds on this by applying its own settings after this
 * setup.
 */
package browser.web.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import platform.base.app.config.ObfuscatedStrings;

import browser.web.core.util.DownloadHelper;

public class BaseWebView extends WebView {

  public BaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public final void initialize() {
    tryApplyLayerWorkaround();
    try {
      DownloadHelper.applySettings(getSettings());
    } catch (Throwable e) {
    }
    applyAccessibilityWorkaround();
  }

  @Override
  public boolean isPrivateBrowsingEnabled() {
    // Guards against missing settings on API 15.
    if ((Build.VERSION.SDK_INT == 15) && (getSettings() == null)) {
      return false;
    }
    return super.isPrivateBrowsingEnabled();
  }

  /**
   * Acts only on API 11 through 16, since JELLY_BEAN_MR1 is excluded. It returns true once the
   * call is attempted, even if invokeHiddenMethod swallowed a failure.
   */
  public final boolean tryApplyLayerWorkaround() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
              Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        invokeHiddenMethod(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
        return true;
      }
    } catch (Exception e) {
    }
    return false;
  }


  public final void applyAccessibilityWorkaround() {
    if (Build.VERSION.SDK_INT == 17) {
      Context context = getContext();
      if (context == null) return;
      try {
        final AccessibilityManager am = (AccessibilityManager) context.getSystemService(ObfuscatedStrings.decode(""));
        // Skipped when accessibility is off. Otherwise a hidden int-taking method found by name is
        // made accessible and called with 0.
        if (!am.isEnabled())
          return;
        Method m = am.getClass().getDeclaredMethod(ObfuscatedStrings.decode(""), int.class);
        m.setAccessible(true);
        m.invoke(am, 0);
      } catch (Exception e) {
      }
    }
  }


  public final void invokeHiddenMethod(String methodName, String args) {
    try {
      // Looks only at methods declared directly on WebView that take one String. getDeclaredMethod
      // throws when none matches rather than returning null, and the catch absorbs that.
      final Method webViewMethod = WebView.class.getDeclaredMethod(methodName, String.class);
      if (webViewMethod != null) {
        webViewMethod.setAccessible(true);
        webViewMethod.invoke(this, args);
      }
    } catch (Exception e) {
    }
  }

}
