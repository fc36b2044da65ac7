package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.common.ui.TabViewPager;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of the main screen: the pager and the bottom bar with its four tabs. */
public final class ActivityMainBinding implements ViewBinding {

    public final LinearLayout root;

    public final TabViewPager viewPager;

    public final LinearLayout container;

    public final View indicator;

    public final TextView tab0;

    public final TextView tab1;

    public final TextView tab2;

    public final TextView tab3;

    public ActivityMainBinding(LinearLayout root, TabViewPager viewPager, LinearLayout container, View indicator,
                               TextView tab0, TextView tab1, TextView tab2, TextView tab3) {
        this.root = root;
        this.viewPager = viewPager;
        this.container = container;
        this.indicator = indicator;
        this.tab0 = tab0;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.container), rootView.findViewById(R.id.indicator),
                rootView.findViewById(R.id.tab0), rootView.findViewById(R.id.tab1),
                rootView.findViewById(R.id.tab2), rootView.findViewById(R.id.tab3));
    }
}
