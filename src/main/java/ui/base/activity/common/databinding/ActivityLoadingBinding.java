package ui.base.activity.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/** Holds the views of the splash layout. */
public final class ActivityLoadingBinding implements ViewBinding {

    public final RelativeLayout root;

    public final QMUIProgressBar progressBar;

    public ActivityLoadingBinding(RelativeLayout root, QMUIProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_loading, null, false));
    }

    public static ActivityLoadingBinding bind(View rootView) {
        return new ActivityLoadingBinding((RelativeLayout) rootView, rootView.findViewById(R.id.progressBar));
    }
}
