/*
 * Singleton Function1 that shows its String argument as a short toast; clearAndSyncOrders passes
 * it as the second callback of refreshOrders.
 */
package chatgpt;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastMessage extends Lambda implements Function1 {

 public static final ToastMessage INSTANCE = new ToastMessage();

 public ToastMessage() {
  super(1);
 }

 public final void showToast(String msg) {
  ToastUtils.showShort(msg);
 }

 @Override
 public Object invoke(Object message) {
  this.showToast((String) message);
  return Unit.INSTANCE;
 }
}
