package app.core.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** The views of an option row of the two-level list (layout item_child_row). */
public final class ChildRowBinding implements ViewBinding {
    public final View rootView;
    public final ImageView checkView;
    public final ImageView image;

    public ChildRowBinding(View rootView, ImageView checkView, ImageView image) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChildRowBinding bind(View rootView) {
        return new ChildRowBinding(rootView, rootView.findViewById(R.id.child_check), rootView.findViewById(R.id.child_image));
    }
}
