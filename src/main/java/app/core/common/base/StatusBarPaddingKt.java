/*
 * Adds the status bar height to the current top padding of a binding's root view and keeps the
 * other sides unchanged.
 */
package app.core.common.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import support.ui.util.statusbar.StatusBarUtils;

import androidx.viewbinding.ViewBinding;

public final class StatusBarPaddingKt {
   public static final <T extends ViewBinding> void applyStatusBarPadding(T $this$applyStatusBarPadding) {
      Intrinsics.checkNotNullParameter($this$applyStatusBarPadding, "<this>");
      View root = $this$applyStatusBarPadding.getRoot();
      // The height is added to the existing top padding, so a second call adds it again.
      root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + StatusBarUtils.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
   }
}
