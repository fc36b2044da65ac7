/*
 * A shared no-argument Kotlin function object that, each time it is invoked, asks the current
 * OrderService held by OrderService.holder to refresh and then returns Unit; RewardActivity hands
 * it, together with EmptyAction, to AdService.preload.
 */
package chatgpt;

import app.common.core.service.OrderService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
   public static final RefreshAction Instance = new RefreshAction();

   public RefreshAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeInternal();
      return Unit.INSTANCE;
   }

   public final void invokeInternal() {
      OrderService.holder.get().refresh();
   }
}
