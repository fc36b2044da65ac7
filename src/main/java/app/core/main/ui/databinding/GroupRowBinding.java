package app.core.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** The views of a section row of the two-level list (layout item_group_row). */
public final class GroupRowBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView checkView;

    public GroupRowBinding(View rootView, TextView title, TextView subtitle, ImageView checkView) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.checkView = checkView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GroupRowBinding bind(View rootView) {
        return new GroupRowBinding(rootView, rootView.findViewById(R.id.group_title),
                rootView.findViewById(R.id.group_subtitle), rootView.findViewById(R.id.group_check));
    }
}
