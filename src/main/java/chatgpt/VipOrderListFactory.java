/*
 * Singleton Function0 that returns a new empty ArrayList on each call; WebActivity passes it to
 * LazyKt.lazy so that the order list is built on first use.
 */
package chatgpt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import trade.chatgpt.matrix.base.bean.VipOrder;

public final class VipOrderListFactory extends Lambda<List<VipOrder>> implements Function0<List<VipOrder>> {

 public static final VipOrderListFactory INSTANCE = new VipOrderListFactory();

 public VipOrderListFactory() {
  super(0);
 }

 @Override
 public final List<VipOrder> invoke() {
  return new ArrayList<>();
 }
}
