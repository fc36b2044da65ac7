/*
 * A reusable no-argument Kotlin function object whose invoke does nothing and returns Unit, passed
 * where a callback is required but no reaction is wanted.
 */
package chatgpt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
   public static final EmptyAction Instance = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeInternal();
      return Unit.INSTANCE;
   }

   public final void invokeInternal() {
   }
}
