/*
 * Gives typed access to the list layout, a LinearLayout root holding an icon image, a RecyclerView
 * of items and an empty-state text. inflate builds the tree and bind looks up the three children
 * by id. bind either returns the binding or throws, naming the first id it could not find.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView iconImage;

  public ListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching, if
    // requested, happens below.
    View root = inflater.inflate(LayoutIds.list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run icon_image, then item_list, then empty_text; id holds the one being tried, so a
    // break leaves it at the missing view.
    missingId: {
      id = ResourceIds2.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds2.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds2.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ListBinding((LinearLayout) rootView, iconImage, itemList, emptyText);
    }
    // Resolves the id left in id to its resource name for the exception message; if item_list is
    // absent, empty_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
