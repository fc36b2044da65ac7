package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the account_fragment layout (the "me" page). */
public final class FragmentAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView settingsButton;
    public final TextView logoutButton;
    public final TextView termsButton;
    public final TextView rewardButton;
    public final TextView feedbackButton;
    public final TextView aboutButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView badgeView;
    public final TextView usageView;

    private FragmentAccountBinding(View root) {
        this.root = (LinearLayout) root;
        settingsButton = root.findViewById(R.id.account_settings);
        logoutButton = root.findViewById(R.id.account_close);
        termsButton = root.findViewById(R.id.account_terms);
        rewardButton = root.findViewById(R.id.account_reward);
        feedbackButton = root.findViewById(R.id.account_feedback);
        aboutButton = root.findViewById(R.id.account_about);
        iconView = root.findViewById(R.id.account_icon);
        titleView = root.findViewById(R.id.account_title);
        badgeView = root.findViewById(R.id.account_badge);
        usageView = root.findViewById(R.id.account_usage);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return new FragmentAccountBinding(inflater.inflate(R.layout.account_fragment, null, false));
    }
}
