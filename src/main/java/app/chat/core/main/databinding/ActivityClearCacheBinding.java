package app.chat.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of the clear-data screen (ClearCacheActivity). */
public final class ActivityClearCacheBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView clearButton;

    public ActivityClearCacheBinding(LinearLayout root, ImageView backButton, TextView clearButton) {
        this.root = root;
        this.backButton = backButton;
        this.clearButton = clearButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityClearCacheBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_clear_cache, null, false);
        return new ActivityClearCacheBinding((LinearLayout) root, root.findViewById(R.id.clear_back), root.findViewById(R.id.clear_button));
    }
}
