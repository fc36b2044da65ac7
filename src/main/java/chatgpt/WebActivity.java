/*
 * Shows a web page in an activity and, when the launch extras carry no URL, connects the page's
 * scripts to native order handling. Page actions reach dispatchJsAction through the JSBuilder
 * listener, which posts each one to the UI thread to copy text, clear or reload orders, submit an
 * order or go back. Loaded orders live in one lazily created list that the sync callbacks fill,
 * handleOrderAction reads, and a successful submit or back press empties. Results go back to the
 * page through callJsCustomAction. Lifecycle overrides forward pause, resume and destroy to the
 * web view and the bridge.
 */
package chatgpt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;

import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.module.common.membership.TimedService;
import app.module.common.membership.ResIdLayout;
import app.module.common.membership.ResIdMisc;
import app.chat.common.web.config.WebConfig;
import app.chat.common.web.databinding.ActivityWebBinding;
import app.chat.common.web.impl.OrderPresenterImpl;
import app.chat.common.web.order.OrderPresenter;

import app.core.common.base.BindingActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import browser.web.core.view.ActivityWebChromeClient;
import platform.context.core.AppContext;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import trade.chatgpt.matrix.base.bean.VipOrder;

public final class WebActivity extends BindingActivity<ActivityWebBinding> {

  /**
   * These are the action names shared with the page: dispatchJsAction matches incoming names
   * against the copy, clear, sync, order and back constants, while ACTION_NOTIFY_STATE is only
   * sent outward by notifyJsStateChanged.
   */
  public static final String ACTION_NOTIFY_STATE = ObfuscatedStrings.decode(
      "");
  public static final String ACTION_CLEAR_ORDERS = ObfuscatedStrings.decode(
      "");
  public static final String ACTION_ORDER_OP = ObfuscatedStrings.decode(
      "");
  public static final String ACTION_GO_BACK = ObfuscatedStrings.decode("");
  public static final String ACTION_COPY_TEXT = ObfuscatedStrings.decode("");
  public static final String ACTION_SYNC_ORDERS = ObfuscatedStrings.decode(
      "");

  static {
    ObfuscatedStrings.decode("");
    ObfuscatedStrings.decode("");
    ObfuscatedStrings.decode("");
  }

  public VisibilityFrameLayout loadingIndicator; // 显示加载中
  public TextView progressText;        // 显示加载进度
  public TercelWebView webView;
  public TextView titleText;
  public RelativeLayout placeholderLayout;
  /**
   * Stays null when a URL extra was given, because only the no-URL branch of bindViews creates it;
   * each presenter call checks for null and skips the presenter step.
   */
  public OrderPresenter orderPresenter;
  /**
   * Set only by initJsBridge and reset to null in onDestroy; callers read it through getJsBuilder
   * and skip the script call when it is null.
   */
  public JSBuilder jsBuilder;

  /**
   * On the first getVipOrders call this builds an ArrayList through VipOrderListFactory, and later
   * calls return that same list, which each clear and addAll here and in the callbacks changes in
   * place.
   */
  public final Lazy<List<VipOrder>> vipOrders$delegate =
      LazyKt.lazy(VipOrderListFactory.INSTANCE);

  public static final void ignoreResult(String result) {
  }

  /**
   * handleOrderAction shows this when no loaded order matches the requested id; the error string
   * is read through the application context, not this activity.
   */
  public static final void showEmptyOrderToast() {
    ToastUtils.showShort(
        AppContext.getContext().getString(ResIdLayout.errorMessage));
  }

  /**
   * The default page, replaced in bindViews only when the launch extras carry a non-empty URL
   * string.
   */
  public String url =
      WebConfig.INSTANCE.getDefaultUrl();

  @Override
  public void bindViews(ActivityWebBinding binding,
      Bundle savedInstanceState) {
    // View lookup has to run first, because setupWebSettings and initJsBridge both read the
    // webView field it fills.
    bindViews();
    setupWebSettings();
    // A missing bundle, a missing key or a null value all leave urlparam empty, and an empty
    // urlparam selects the bridge branch below.
    Bundle extras = getIntent().getExtras();
    String urlparam = "";
    if (extras != null) {
      String s = extras.getString(
          ObfuscatedStrings.decode(""));
      if (s != null) {
        urlparam = s;
      }
    }
    // 当 url 参数为空时初始化 JS 桥接，否则直接加载参数中的 url
    boolean urlEmpty = urlparam.length() == 0;
    if (urlEmpty) {
      initJsBridge();
      orderPresenter = new OrderPresenterImpl();
    } else {
      // With a URL extra neither the bridge nor the presenter is created, so jsBuilder and
      // orderPresenter stay null for the life of this screen.
      url = urlparam;
    }
    // Loads whichever URL was chosen; for example, no extra keeps the WebConfig default with the
    // bridge attached.
    TercelWebView web = this.webView;
    if (web != null) {
      web.loadUrl(url);
    }
  }


  /**
   * Called by the JSBuilder custom action listener. It matches the name against the action
   * constants and posts the chosen handler with runOnUiThread, so this method returns before the
   * handler runs. A null or unknown name posts nothing.
   */
  public static final String dispatchJsAction(
      WebActivity binding, String name,
      JSONObject payload, CallbackContext callbackContext) {
    if (name != null) {
      if (name.equals(ACTION_COPY_TEXT)) {
        binding.runOnUiThread(() -> copyTextFromJson(payload, binding));
      } else if (name.equals(ACTION_CLEAR_ORDERS)) {
        binding.runOnUiThread(() -> clearAndSyncOrders(binding));
      } else if (name.equals(ACTION_SYNC_ORDERS)) {
        binding.runOnUiThread(() -> syncOrders(binding));
      } else if (name.equals(ACTION_ORDER_OP)) {
        binding.runOnUiThread(() -> handleOrderAction(payload, binding));
      } else if (name.equals(ACTION_GO_BACK)) {
        binding.runOnUiThread(() -> runGoBack(binding));
      }
    }
    // The OK result is sent at once for every call, matched or not, so it confirms that the action
    // arrived, not that the posted handler succeeded.
    if (callbackContext != null) {
      callbackContext.sendPluginResult(
          new PluginResult(PluginResult.Status.OK,
              ObfuscatedStrings.decode(
                  "")));
    }
    return ObfuscatedStrings.decode("");
  }

  /**
   * Sends the page's back action through goBack, so it acts like the hardware back key: web
   * history first, then finish.
   */
  public static final void runGoBack(WebActivity binding) {
    binding.goBack();
  }

  /**
   * Reads a nested object from the payload; if that object is absent, getJSONObject throws
   * JSONException, which is rethrown unchecked on the UI thread. A missing text key gives
   * optString's empty string, which is still copied.
   */
  public static final void copyTextFromJson(JSONObject payload,
      WebActivity binding) {
    try {
      JSONObject p = payload.getJSONObject(ObfuscatedStrings.decode(""));
      String text = p.optString(ObfuscatedStrings.decode(""));
      binding.copyToClipboard(binding, text);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final List<VipOrder> getVipOrders() {
    return vipOrders$delegate.getValue();
  }

  @Override
  public ActivityWebBinding createBinding(
      LayoutInflater inflater) {
    return ActivityWebBinding.inflate(inflater);
  }

  /**
   * Builds the bridge around the current webView, reusing that view's own client objects,
   * registers the plugin and routes every page custom action to dispatchJsAction; buider()
   * completes the setup. A null webView passes null clients.
   */
  public final void initJsBridge() {
    TercelWebView webView = this.webView;
    JSBuilder jb = new JSBuilder();
    this.jsBuilder = jb;
    if (jb != null) {
      jb.setWebView(webView);
      jb.setActivity(this);
      jb.setWebViewClient(
              webView == null ? null : webView.getTercelWebViewCient())
          .setWebViewChrome(
              webView == null ? null : webView.getTercelWebChromeClient())
          .registerChaosPlugIn(
              ObfuscatedStrings.decode(""),
              AlexChaosPlugin.class)
          .addCustomActionListener((action, params, callback) -> dispatchJsAction(this, action, params, callback))
          .buider();
    }
  }

  public static final JSBuilder getJsBuilder(WebActivity binding) {
    return binding.jsBuilder;
  }

  /**
   * Finds the loaded order whose id equals the payload id and submits it with the other payload
   * fields. For example, with loaded ids "a" and "b" and payload id "b", the loop stops at the
   * second order; with id "c" nothing matches and the error toast is shown. Missing string fields
   * arrive as empty strings, and a missing day count arrives as 0, through optString and optInt.
   */
  public static final void handleOrderAction(JSONObject payload, WebActivity binding) {
    try {
      JSONObject p = payload.getJSONObject(ObfuscatedStrings.decode(""));
      String oId = p.optString(ObfuscatedStrings.decode(""));
      String mId = p.optString(ObfuscatedStrings.decode(""));
      String channelAccountId = p.optString(ObfuscatedStrings.decode(""));
      int days = p.optInt(ObfuscatedStrings.decode(""));
      String extStr = p.optString(ObfuscatedStrings.decode(""));
      String type = p.optString(ObfuscatedStrings.decode(""));
      VipOrder item = null;
      for (VipOrder it : binding.getVipOrders()) {
        if (Intrinsics.areEqual(it.getOrderId(),oId)) {
          item = it;
          break;
        }
      }
      if (item != null) {
        OrderPresenter presenter =
            binding.orderPresenter;
        // Without a presenter, a matching order is not submitted and no toast is shown.
        if (presenter != null) {
          presenter.submitOrder(item, mId, channelAccountId, extStr,
              days, type, new Function2() {

                public static final void showSuccessToast() {
                  ToastUtils.showShort(ObfuscatedStrings.decode(""));
                }

                public static final void showFailToast() {
                  ToastUtils.showShort(AppContext.getContext().getString(
                      ResIdLayout.errorMessage));
                }

                public static final void ignoreResult(String result) {
                }

                @Override
                public Object invoke(Object success, Object errorMsg) {
                  handleResult(((Boolean) success).booleanValue(),
                      (String) errorMsg);
                  return Unit.INSTANCE;
                }

                // On success it starts the TimedService task, shows a toast and empties the order
                // list, so another submit needs the orders loaded again; on failure it only shows
                // a toast. In both cases the page receives the boolean outcome.
                public final void handleResult(boolean success, String msg) {
                  try {
                    if (success) {
                      TimedService.INSTANCE.startTask();
                      binding.runOnUiThread(() -> showSuccessToast());
                      getOrderList(binding).clear();
                    } else {
                      binding.runOnUiThread(() -> showFailToast());
                    }
                    JSBuilder jb = getJsBuilder(binding);
                    if (jb != null) {
                      jb.callJsCustomAction(
                          ObfuscatedStrings.decode(""),
                          new JSONObject().put(ObfuscatedStrings.decode(""),
                              success), it -> ignoreResult(it));
                    }
                  } catch (JSONException e) {
                    throw sneakyThrow(e);
                  }
                }
              });
        }
      } else {
        binding.runOnUiThread(() -> showEmptyOrderToast());
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Requests more orders without clearing the list, so OrderSyncCallback appends to the orders
   * already loaded; ToastNotice shows any string the presenter passes to its second callback.
   */
  public static final void syncOrders(WebActivity binding) {
    OrderPresenter presenter = binding.orderPresenter;
    if (presenter != null) {
      Function1 cb = new OrderSyncCallback(binding);
      Function1 onResult = ToastNotice.INSTANCE;
      presenter.loadMoreOrders(cb, onResult);
    }
  }

  /**
   * Static accessors through which the callback classes and BrowserCallback reach this activity's
   * state.
   */
  public static final VisibilityFrameLayout getLoadingIndicator(
      WebActivity binding) {
    return binding.loadingIndicator;
  }

  public static final TextView getProgressText(WebActivity binding) {
    return binding.progressText;
  }

  public static final List<VipOrder> getOrderList(WebActivity binding) {
    return binding.getVipOrders();
  }

  /**
   * Empties the list before refreshOrders, so OrderClearCallback's addAll starts from zero. For
   * example, with 10 orders loaded, a refresh that returns 4 leaves 4, where syncOrders would
   * leave 14.
   */
  public static final void clearAndSyncOrders(WebActivity binding) {
    binding.getVipOrders().clear();
    OrderPresenter presenter = binding.orderPresenter;
    if (presenter != null) {
      Function1 cb = (Function1) (new OrderClearCallback(binding));
      Function1 onResult = ToastMessage.INSTANCE;
      presenter.refreshOrders(cb, onResult);
    }
    // Runs as soon as refreshOrders returns, not from its callback, and also when there is no
    // presenter; without a bridge it does nothing.
    binding.notifyJsStateChanged();
  }

  /**
   * Installs BrowserCallback to drive the loading indicators and lets page media play without a
   * user gesture; both steps are skipped when bindViews found no web view.
   */
  public final void setupWebSettings() {
    TercelWebView webView = this.webView;
    TercelWebView web = webView;
    if (webView != null) {
      web.setBrowserCallback(new BrowserCallback(this));
    }

    WebSettings settings;
    if (web == null) {
      settings = null;
    } else {
      settings = web.getSettings();
    }
    if (settings != null) {
      settings.setMediaPlaybackRequiresUserGesture(false);
    }
  }

  /**
   * Sends ACTION_NOTIFY_STATE with the localized state message; a JSONException from put is
   * rethrown unchecked.
   */
  public final void notifyJsStateChanged() {
    try {
      JSBuilder jb = this.jsBuilder;
      if (jb != null) {
        jb.callJsCustomAction(
            ACTION_NOTIFY_STATE,
            (new JSONObject()).put(
                ObfuscatedStrings.decode(""),
                this.getResources().getString(ResIdLayout.stateMessage)),
            WebActivity::ignoreResult);
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void onBackPressed() {
    // Each back press clears the loaded orders, in-page navigation included, so a later order
    // action matches nothing until the orders are loaded again.
    getVipOrders().clear();
    WebView webView = this.webView;
    // Comparing against true turns a null web view into false, and the activity then finishes.
    if (Intrinsics.areEqual(webView == null ? null : webView.canGoBack(),
        true)) {
      TercelWebView web = this.webView;
      if (web != null) {
        web.goBack();
      }
    } else {
      this.finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling jsBuilder after destroy makes later getJsBuilder calls return null, so callbacks
    // that arrive afterwards skip the script call.
    JSBuilder jb = this.jsBuilder;
    if (jb != null) {
      jb.destroy();
      this.jsBuilder = null;
    }

    TercelWebView webView = this.webView;
    if (webView != null) {
      webView.destroyWebView();
    }
  }

  @Override
  public void onPause() {
    // Pause and resume are forwarded so that the web view stops and restarts with the activity.
    super.onPause();
    TercelWebView webView = this.webView;
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    TercelWebView web = this.webView;
    if (web != null) {
      web.onResume();
    }
  }

  // web 回调的handle

  public final class BrowserCallback extends ActivityWebChromeClient {

    /**
     * The context argument is ignored; the outer activity is used instead.
     */
    public BrowserCallback(Context context) {
      // the page's dialogs need this screen
      setActivity(WebActivity.this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
        String url) {
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url,
        Bitmap favicon) {
      // Every page start shows the indicator and the progress text again; onReceivedTitle hides
      // them later.
      super.onPageStarted(view, url, favicon);
      VisibilityFrameLayout loadingIndicator = getLoadingIndicator(
          WebActivity.this);
      if (loadingIndicator != null) {
        loadingIndicator.show();
      }
      TextView description = getProgressText(WebActivity.this);
      if (description != null) {
        description.setVisibility(View.VISIBLE);
      }
    }

    public static final void hideLoadingAfterDelay(
        WebActivity binding) {
      VisibilityFrameLayout loadingIndicator = getLoadingIndicator(binding);
      if (loadingIndicator != null) {
        loadingIndicator.hide();
      }
      TextView description = getProgressText(binding);
      if (description != null) {
        description.setVisibility(View.GONE);
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      // Hiding waits 1000 ms on the indicator's own handler; if a page reports several titles,
      // each one posts another hide.
      super.onReceivedTitle(view, title);
      FrameLayout loadingIndicator = getLoadingIndicator(WebActivity.this);
      if (loadingIndicator != null) {
        loadingIndicator.postDelayed(
            () -> hideLoadingAfterDelay((WebActivity) WebActivity.this),
            1000L);
      }
    }
  }

  /**
   * @param context   上下文
   * @param content   要复制的文本
   */
  public final void copyToClipboard(Context context, String content) {
    // Looks up the service by a decoded name and casts it to ClipboardManager; a null service
    // throws NullPointerException with a decoded message instead. A toast confirms the copy.
    Object systemService = context.getSystemService(ObfuscatedStrings.decode(""));
    if (systemService == null) {
      throw new NullPointerException(
          ObfuscatedStrings.decode(
              ""));
    }
    ClipboardManager clipboard = (ClipboardManager) systemService;
    ClipData clip = ClipData.newPlainText(ObfuscatedStrings.decode(""), content);
    clipboard.setPrimaryClip(clip);
    ToastUtils.showShort(ObfuscatedStrings.decode(""));
  }

  // 初始化视图,及视图值的控制
  public final void bindViews() {
    // Fills the view fields by id; findViewById returns null when the layout lacks an id, which is
    // why later code null-checks these fields.
    this.webView = findViewById(
        ResIdMisc.idWebView);
    this.titleText = findViewById(
        ResIdMisc.idTitle);
    this.placeholderLayout = findViewById(
        ResIdMisc.idPlaceholder);
    this.loadingIndicator = findViewById(
        ResIdMisc.idLoading);
    this.progressText = findViewById(
        ResIdMisc.idProgress);
    this.findViewById(ResIdMisc.idBack)
        .setOnClickListener((view) -> onBackClick(this,view));
    RelativeLayout placeholderLayout = this.placeholderLayout;
    if (placeholderLayout != null) {
      placeholderLayout.setVisibility(View.GONE);
    }
  }

  public static final void onBackClick(WebActivity binding,View view) {
    binding.goBack();
  }

  /**
   * The toolbar button and the page's back action both come here, and both end in onBackPressed.
   */
  public final void goBack() {
    this.onBackPressed();
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter lets a checked exception pass the compiler unchanged; the
    // method never returns, and its return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }

}
