/*
 * Groups two startup helpers: getRegistrant exposes DataRepositoryRegistrant as a ServiceRegistry
 * callback, and apply makes the loading screen draw under a transparent status bar.
 */
package platform.base.app.config;

import android.widget.RelativeLayout;

import chatgpt.LoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.init.core.ServiceRegistry;

import support.ui.util.statusbar.StatusBarUtils;

import ui.base.activity.common.databinding.ActivityLoadingBinding;

public final class StatusBarInsets {
   public static final StatusBarInsets INSTANCE = new StatusBarInsets();

   public final Function1<ServiceRegistry, Unit> getRegistrant() {
      return DataRepositoryRegistrant.INSTANCE;
   }

   public final void apply(LoadingActivity activity, ActivityLoadingBinding binding) {
      StatusBarUtils.setTransparent(activity);
      StatusBarUtils.setLightStatusBar(activity);
      RelativeLayout root = binding.getRoot();
      // Moves the content below the status bar
      root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + StatusBarUtils.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
   }
}
