/*
 * Supplies empty default bodies for the four visibility callbacks, which LazyFragment forwards to.
 * Subclasses override only what they need, and each default just checks its argument for null.
 */
package app.core.common.base;

import kotlin.jvm.internal.Intrinsics;

public interface VisibilityAware {
   public static final class Defaults {
      public static void onInvisible(VisibilityAware aware) {
         Intrinsics.checkNotNullParameter(aware, "this");
      }

      public static void onResumeVisible(VisibilityAware aware) {
         Intrinsics.checkNotNullParameter(aware, "this");
      }

      public static void onFirstVisible(VisibilityAware aware) {
         Intrinsics.checkNotNullParameter(aware, "this");
      }

      public static void onBeforeVisible(VisibilityAware aware) {
         Intrinsics.checkNotNullParameter(aware, "this");
      }
   }
}
