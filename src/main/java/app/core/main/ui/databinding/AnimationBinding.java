/*
 * Gives typed access to the views of the animation layout: a root RelativeLayout holding an icon
 * image and a Lottie animation view. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id and either returns a binding holding all three views or
 * throws, naming the first id it could not find.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class AnimationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconImage;

  public AnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // parameters; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.animation, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds2.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds2.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      return new AnimationBinding((RelativeLayout) rootView, iconImage, animationView);
    }
    // Turns the id left in id into its resource name so the message names the missing view; if
    // icon_image is found but animation_view is not, the message ends with the animation_view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
