/*
 * A screen that shows whether AdService grants permission and offers two flows: the action text
 * starts an AdService.loadAd flow and the pay button starts an OrderService.purchase flow.
 * bindViews caches the bound views and wires every click handler, and refreshUi redraws the screen
 * from AdService state on each resume and after a flow's first callback. The loading and pending
 * flags are shared by both handlers, so neither flow starts while either is running. After a
 * flow's first callback, the screen refreshes OrderService and calls requireLogin, and a purchase
 * also stores the user info in the app database on a new thread. Companion.start is the entry
 * point that builds the launch Intent.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import java.util.Arrays;

import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.core.common.entry.Constants;
import app.lib.common.res.binding.RewardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import trade.chatgpt.matrix.main.datebase.AppDatabase;

import app.core.common.base.BindingActivity;

public final class RewardActivity extends BindingActivity<RewardBinding> {
   public static final Companion Companion;
   /**
    * The view fields stay null until setupViews copies them from the binding, which is why every
    * later use null-checks them.
    */
   public QMUILoadingView loadingView;
   public ImageView checkView;
   public TextView nameView;
   public TextView actionView;
   public TextView hintView;
   /**
    * Set by onPayClick just before loadAd and cleared in both loadAd callbacks and in onDestroy.
    */
   public boolean loading;
   /**
    * Set by onBuyClick just before purchase and cleared in both purchase callbacks and in
    * onDestroy; both click handlers return early while either flag is true.
    */
   public boolean pending;

   static {
      ObfuscatedStrings.get("");
      Companion = new Companion(null);
   }

   /**
    * Copies the needed views into fields so that refreshUi, showLoading and hideLoading can reach
    * them later, then wires the click handlers: the action text starts the ad flow, the pay button
    * starts the purchase flow, and the hint view opens the hint panel.
    */
   public final void setupViews(RewardBinding binding) {
      this.loadingView = binding.loadingView;
      this.checkView = binding.checkView;
      this.nameView = binding.nameText;
      this.actionView = binding.actionText;
      this.hintView = binding.hintView;
      TextView actionText = this.actionView;
      if (actionText != null) {
         actionText.setOnClickListener((view) -> onPayClick(this, view));
      }
      TextView hintText = this.hintView;
      if (hintText != null) {
         hintText.setOnClickListener((view) -> onShareClick(binding, this, view));
      }

      binding.payButton.setOnClickListener((view) -> onBuyClick(this, binding, view));
      binding.closeHintButton.setOnClickListener((view) -> hideHint(binding, view));
      binding.closeButton.setOnClickListener((view) -> onCloseClick(this, view));
   }

   @Override
   public void bindViews(RewardBinding binding, Bundle savedInstanceState) {
      // Makes the status bar translucent with dark icons before the views are set up.
      QMUIStatusBarHelper.translucent(this);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      this.setupViews(binding);
   }

   /**
    * Fills the hint panel by formatting the Constants.hintFormat string resource with the
    * AdService version as its only argument, then shows the panel (0 is View.VISIBLE). For
    * example, a format of "Version %s" with version "2.1" gives "Version 2.1".
    */
   public static final void onShareClick(RewardBinding binding, RewardActivity activity, View view) {
      TextView hintText = binding.hintText;
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = activity.getString(Constants.hintFormat);
      Object[] args = new Object[]{AdService.Instance.get().getVersion()};
      // The argument array is copied only so it can be passed as the varargs list; String.format
      // never returns null, so the following not-null check always passes.
      String text = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(text, ObfuscatedStrings.get(""));
      hintText.setText(text);
      binding.hintContainer.setVisibility(0);
   }

   public static final void hideHint(RewardBinding binding, View view) {
      // 8 is View.GONE; the hint panel is hidden without clearing its text.
      binding.hintContainer.setVisibility(8);
   }

   public static final void onCloseClick(RewardActivity activity, View view) {
      activity.finish();
   }

   public static final void onPayClick(RewardActivity activity, View view) {
      // Taps are ignored while either flow is running, which keeps a second loadAd or purchase
      // from overlapping the first.
      if (!activity.loading && !activity.pending) {
         // Without permission no ad is loaded and neither flag changes; only setTag is called on
         // AdService with this activity.
         if (!AdService.Instance.get().hasPermission()) {
            AdService adService = AdService.Instance.get();
            adService.setTag(activity, ObfuscatedStrings.get(""));
         } else {
            // The flag is raised before loadAd so that further taps made while the ad loads fall
            // through the guard above.
            activity.loading = true;
            activity.showLoading();
            AdService.Instance.get().loadAd(activity, new Function0<Unit>() {
               // First loadAd callback: it releases the flag and the spinner, redraws from the new
               // AdService state, refreshes OrderService, and then calls requireLogin.
               public final void invokeInternal() {
                  activity.loading = false;
                  activity.hideLoading();
                  activity.refreshUi();
                  OrderService.holder.get().refresh();
                  activity.requireLogin(activity);
               }

               @Override
               public Unit invoke() {
                  this.invokeInternal();
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               // Second loadAd callback: it only releases the flag and the spinner, and leaves the
               // displayed state untouched.
               public final void invokeInternal() {
                  activity.loading = false;
                  activity.hideLoading();
               }

               @Override
               public Unit invoke() {
                  this.invokeInternal();
                  return Unit.INSTANCE;
               }
            });
         }
      }
   }

   public static final void onBuyClick(RewardActivity activity, RewardBinding binding, View view) {
      if (!activity.loading && !activity.pending) {
         // Raising pending before purchase blocks both click handlers until a purchase callback
         // clears it.
         activity.pending = true;
         activity.showLoading();
         OrderService.getInstance().purchase(activity, new Function0<Unit>() {
            // First purchase callback: it redraws and refreshes OrderService before releasing
            // pending, hides the spinner and the hint panel, saves the order off this thread, and
            // finally calls requireLogin.
            public final void invokeInternal() {
               activity.refreshUi();
               OrderService.holder.get().refresh();
               activity.pending = false;
               activity.hideLoading();
               binding.hintContainer.setVisibility(8);
               (new Thread(new Runnable() {
                  public final void run() {
                     saveOrder(activity);
                  }
               })).start();
               activity.requireLogin(activity);
            }

            @Override
            public Unit invoke() {
               this.invokeInternal();
               return Unit.INSTANCE;
            }
         }, new Function0<Unit>() {
            // Second purchase callback: it releases pending, hides the spinner and hides the hint
            // panel, without any refresh.
            public final void invokeInternal() {
               activity.pending = false;
               activity.hideLoading();
               binding.hintContainer.setVisibility(8);
            }

            @Override
            public Unit invoke() {
               this.invokeInternal();
               return Unit.INSTANCE;
            }
         });
      }
   }

   /**
    * Does nothing when loadingView is null, for example before setupViews has run.
    */
   public final void showLoading() {
      QMUILoadingView loadingView = this.loadingView;
      if (loadingView != null) {
         loadingView.setVisibility(0);
         loadingView.start();
      }
   }

   /**
    * Stops the animation before hiding the view, which mirrors the order used in showLoading.
    */
   public final void hideLoading() {
      QMUILoadingView loadingView = this.loadingView;
      if (loadingView != null) {
         loadingView.stop();
         loadingView.setVisibility(8);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops the spinner and clears both flags so that no loading state outlives the screen.
      this.hideLoading();
      this.loading = false;
      this.pending = false;
   }

   @Override
   public RewardBinding createBinding(LayoutInflater inflater) {
      return RewardBinding.inflate(inflater);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Redraws on every resume so that permission changes made on another screen appear when the
      // user returns.
      this.refreshUi();
   }

   /**
    * Chooses one of two states from AdService.hasPermission. With permission, the check is
    * selected, the name shows the version, the action shows actionDone and the hint entry is
    * visible. Without permission, the action shows actionLogin, the hint entry is hidden and the
    * name shows nameGuest; the check's selected state is left as it was.
    */
   public final void refreshUi() {
      if (AdService.Instance.get().hasPermission()) {
         ImageView checkView = this.checkView;
         if (checkView != null) {
            checkView.setSelected(true);
         }

         TextView nameView = this.nameView;
         if (nameView != null) {
            nameView.setText(AdService.Instance.get().getVersion());
         }

         TextView actionView = this.actionView;
         if (actionView != null) {
            actionView.setText(this.getString(Constants.actionDone));
         }

         TextView hintView = this.hintView;
         if (hintView != null) {
            hintView.setVisibility(0);
         }
      } else {
         TextView actionView = this.actionView;
         if (actionView != null) {
            actionView.setText(this.getString(Constants.actionLogin));
         }

         TextView hintView = this.hintView;
         if (hintView != null) {
            hintView.setVisibility(8);
         }

         TextView nameView = this.nameView;
         if (nameView != null) {
            nameView.setText(this.getString(Constants.nameGuest));
         }
      }

   }

   /**
    * Ignores the activity's own state and passes the given context to AdService.preload, together
    * with the shared RefreshAction and EmptyAction instances.
    */
   public final void requireLogin(Context context) {
      AdService.Instance.get().preload(context, RefreshAction.Instance, EmptyAction.Instance);
   }

   /**
    * Inserts AdService's current user info through the order DAO; it is called only from the
    * thread started in the first purchase callback.
    */
   private static void saveOrder(RewardActivity activity) {
      AppDatabase.get(activity).orderDao().insert(AdService.Instance.get().getUserInfo());
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Puts the source under the extra key and adds FLAG_ACTIVITY_NEW_TASK when the context is
       * not an Activity, because Android requires that flag for starting an activity from a
       * non-activity context.
       */
      public final void start(Context context, String source) {
         Intent intent = new Intent(context, RewardActivity.class);
         intent.putExtra(ObfuscatedStrings.get(""), source);
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }

      /**
       * The marker argument is unused; this overload only delegates to the no-argument
       * constructor, and the static initializer calls it with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
