/*
 * Holds typed references to the label, icon and QMUIProgressBar of the progress_item layout, whose
 * root is a RelativeLayout. Both inflate overloads end in bind, which looks up each view by ID and
 * builds the binding.
 */
package app.core.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import androidx.viewbinding.ViewBinding;

import app.core.common.res.R;

public final class ProgressItemBinding implements ViewBinding {
  public final RelativeLayout root;

  public final TextView label;

  public final ImageView icon;

  public final QMUIProgressBar progressBar;

  public ProgressItemBinding(RelativeLayout root, TextView label,
      ImageView icon, QMUIProgressBar progressBar) {
    this.root = root;
    this.label = label;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemBinding bind(View rootView) {
    int id;
    // The labeled block exits at the first view that is not found, leaving id holding that view's
    // ID for the error message. The cast below expects the root to be a RelativeLayout.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressItemBinding((RelativeLayout) rootView, label, icon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
