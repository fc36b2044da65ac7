/*
 * Gives typed access to the panel layout, a RelativeLayout root holding two texts, four
 * RelativeLayout rows and a LinearLayout close control. inflate builds the tree and bind looks up
 * each child by its layout id in a fixed order. bind then stores the views under field names that
 * differ from those ids. At the first missing view it throws with that view's resource name.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final LinearLayout tvClose;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * premiumPrice goes to headerText, getPremium to firstRow, restorePurchasesPrice to
   * subtitleText, restorePurchases to secondRow, shareWithFriends to thirdRow and upgradeText to
   * footerLayout; only tvClose keeps its name. Four parameters are RelativeLayouts, so a swapped
   * argument in bind would still compile.
   */
  public PanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView premiumPrice,
      @NonNull RelativeLayout getPremium, @NonNull TextView restorePurchasesPrice,
      @NonNull RelativeLayout restorePurchases, @NonNull RelativeLayout shareWithFriends,
      @NonNull LinearLayout tvClose, @NonNull RelativeLayout upgradeText) {
    this.rootView = rootView;
    this.firstRow = getPremium;
    this.headerText = premiumPrice;
    this.secondRow = restorePurchases;
    this.subtitleText = restorePurchasesPrice;
    this.thirdRow = shareWithFriends;
    this.tvClose = tvClose;
    this.footerLayout = upgradeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching, if
    // requested, happens below.
    View root = inflater.inflate(LayoutIds.panel, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found;
    // premium_price is checked first and upgrade_text last.
    missingId: {
      id = ResourceIds2.premium_price;
      TextView premiumPrice = rootView.findViewById(id);
      if (premiumPrice == null) {
        break missingId;
      }

      id = ResourceIds2.get_premium;
      RelativeLayout getPremium = rootView.findViewById(id);
      if (getPremium == null) {
        break missingId;
      }

      id = ResourceIds2.restore_purchases_price;
      TextView restorePurchasesPrice = rootView.findViewById(id);
      if (restorePurchasesPrice == null) {
        break missingId;
      }

      id = ResourceIds2.restore_purchases;
      RelativeLayout restorePurchases = rootView.findViewById(id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = ResourceIds2.share_with_friends;
      RelativeLayout shareWithFriends = rootView.findViewById(id);
      if (shareWithFriends == null) {
        break missingId;
      }

      id = ResourceIds2.tv_close;
      LinearLayout tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = ResourceIds2.upgrade_text;
      RelativeLayout upgradeText = rootView.findViewById(id);
      if (upgradeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new PanelBinding((RelativeLayout) rootView, premiumPrice, getPremium,
          restorePurchasesPrice, restorePurchases, shareWithFriends, tvClose, upgradeText);
    }
    // Resolves the id left in id to its resource name for the exception message; if
    // share_with_friends is absent, the message ends with that name and tv_close is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
