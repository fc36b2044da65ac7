/*
 * Gives typed access to the views of the form layout, rooted at a LinearLayoutCompat. Those views
 * are an edit text, a frame, a cover image, three LinearLayoutCompat containers, three
 * RecyclerViews and an alert text. The inflate methods build the tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and returns a binding holding all of them. At
 * the first missing one it throws with that view's resource name.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final LinearLayoutCompat bgClad;

  @NonNull
  public final LinearLayoutCompat bgDev;

  @NonNull
  public final LinearLayoutCompat bgGame;

  @NonNull
  public final FrameLayout brokenLinkLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView personLists;

  @NonNull
  public final RecyclerView sLLikeYouLists;

  @NonNull
  public final RecyclerView tagLists;

  /**
   * bind must pass the views in this parameter order, editText first and alertText last. Swapping
   * two of the same type, such as the three RecyclerViews or the three LinearLayoutCompat views,
   * would still compile but store the wrong views.
   */
  public FormBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText editText,
      @NonNull FrameLayout brokenLinkLayout, @NonNull ImageView coverImage,
      @NonNull LinearLayoutCompat bgClad, @NonNull LinearLayoutCompat bgDev,
      @NonNull LinearLayoutCompat bgGame, @NonNull RecyclerView personLists,
      @NonNull RecyclerView sLLikeYouLists, @NonNull RecyclerView tagLists,
      @NonNull TextView alertText) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.bgClad = bgClad;
    this.bgDev = bgDev;
    this.bgGame = bgGame;
    this.brokenLinkLayout = brokenLinkLayout;
    this.coverImage = coverImage;
    this.editText = editText;
    this.personLists = personLists;
    this.sLLikeYouLists = sLLikeYouLists;
    this.tagLists = tagLists;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching, if
    // requested, happens below.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found;
    // edit_text is checked first and alert_text last.
    missingId: {
      id = ResourceIds2.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds2.broken_link_layout;
      FrameLayout brokenLinkLayout = rootView.findViewById(id);
      if (brokenLinkLayout == null) {
        break missingId;
      }

      id = ResourceIds2.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds2.bg_clad;
      LinearLayoutCompat bgClad = rootView.findViewById(id);
      if (bgClad == null) {
        break missingId;
      }

      id = ResourceIds2.bg_dev;
      LinearLayoutCompat bgDev = rootView.findViewById(id);
      if (bgDev == null) {
        break missingId;
      }

      id = ResourceIds2.bg_game;
      LinearLayoutCompat bgGame = rootView.findViewById(id);
      if (bgGame == null) {
        break missingId;
      }

      id = ResourceIds2.person_lists;
      RecyclerView personLists = rootView.findViewById(id);
      if (personLists == null) {
        break missingId;
      }

      id = ResourceIds2.sl_like_you_lists;
      RecyclerView sLLikeYouLists = rootView.findViewById(id);
      if (sLLikeYouLists == null) {
        break missingId;
      }

      id = ResourceIds2.tag_lists;
      RecyclerView tagLists = rootView.findViewById(id);
      if (tagLists == null) {
        break missingId;
      }

      id = ResourceIds2.alert_text;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new FormBinding((LinearLayoutCompat) rootView, editText, brokenLinkLayout,
          coverImage, bgClad, bgDev, bgGame, personLists, sLLikeYouLists, tagLists, alertText);
    }
    // Resolves the id left in id to its resource name for the exception message; if only tag_lists
    // is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
