/*
 * Handles the orders delivered by a refresh request: it appends them to the activity's shared
 * order list and sends the whole list to the page as JSON through the activity's bridge. When the
 * response holds no orders, it posts a toast to the UI thread. invoke is the untyped Function1
 * entry point that the presenter calls.
 */
package chatgpt;

import com.blankj.utilcode.util.ToastUtils;
import com.chaos.engine.js.builder.JSBuilder;

import app.chat.common.network.response.ListResponse;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import trade.chatgpt.matrix.base.bean.VipOrder;

public final class OrderClearCallback extends Lambda implements Function1 {

 private final WebActivity activity;

 public OrderClearCallback(WebActivity activity) {
  super(1);
  this.activity = activity;
 }

 public static final void showEmptyToast() {
  ToastUtils.showShort(ObfuscatedStrings.decode(""));
 }

 public static final void ignoreResult(String result) {
 }

 public final void onOrdersLoaded(ListResponse<VipOrder> response) {
  try {
   // clearAndSyncOrders empties the list before it asks for the refresh, so after addAll the list
   // holds only this response; for example, 4 orders in give a 4-element JSON array.
   WebActivity.getOrderList(activity).addAll(response.getData());
   String json = new com.google.gson.Gson().toJson(WebActivity.getOrderList(activity));
   JSBuilder builder = WebActivity.getJsBuilder(activity);
   if (builder != null) {
    // The list goes to the page as a JSON string inside one field of the object, not as a nested
    // array.
    builder.callJsCustomAction(ObfuscatedStrings.decode(""),
        new JSONObject().put(ObfuscatedStrings.decode(""), json), OrderClearCallback::ignoreResult);
   }
   if (response.getData().isEmpty()) {
    activity.runOnUiThread(OrderClearCallback::showEmptyToast);
   }
  } catch (JSONException e) {
   throw sneakyThrow(e);
  }
 }

 @Override
 public Object invoke(Object response) {
  this.onOrdersLoaded((ListResponse) response);
  return Unit.INSTANCE;
 }

 // Rethrows a checked exception without declaring it
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  // The cast to the type parameter lets a checked JSONException escape unchanged, and the return
  // type only lets callers write throw sneakyThrow(e).
  throw (T) thrown;
 }
}
