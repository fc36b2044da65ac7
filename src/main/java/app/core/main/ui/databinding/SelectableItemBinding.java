package app.core.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** The views of a group row in the catalogue's first list (layout selectable_item). */
public final class SelectableItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final ImageView check;

    public SelectableItemBinding(View rootView, TextView title, ImageView check) {
        this.rootView = rootView;
        this.title = title;
        this.check = check;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SelectableItemBinding bind(View rootView) {
        return new SelectableItemBinding(rootView, rootView.findViewById(R.id.selectable_title),
                rootView.findViewById(R.id.selectable_check));
    }
}
