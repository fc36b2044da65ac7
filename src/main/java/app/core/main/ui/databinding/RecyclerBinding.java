/*
 * Gives typed access to the recycler layout, a RelativeLayout root holding an account RecyclerView
 * and a restore text. inflate builds the tree and bind looks up both children by id. bind either
 * returns the binding or throws, naming the first id it could not find.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView restoreText;

  public RecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountList, @NonNull TextView restoreText) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.restoreText = restoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching, if
    // requested, happens below.
    View root = inflater.inflate(LayoutIds.recycler, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // account_list is tried before restore_text; id holds the one being tried, so a break leaves
    // it at the missing view.
    missingId: {
      id = ResourceIds2.account_list;
      RecyclerView accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = ResourceIds2.restore_text;
      TextView restoreText = rootView.findViewById(id);
      if (restoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new RecyclerBinding((RelativeLayout) rootView, accountList, restoreText);
    }
    // Resolves the id left in id to its resource name for the exception message; if both views are
    // absent, only account_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
