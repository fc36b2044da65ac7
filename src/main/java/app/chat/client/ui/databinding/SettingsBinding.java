package app.chat.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of the mine tab (MineFragment). */
public final class SettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout headerView;
    public final ImageView avatarView;
    public final TextView versionText;
    public final TextView cacheText;
    public final TextView ordersView;
    public final TextView historyView;
    public final TextView helpView;
    public final TextView shareButton;
    public final TextView privacyButton;
    public final TextView policyButton;
    public final TextView agreementButton;
    public final TextView accountButton;
    public final TextView feedbackButton;
    public final TextView clearDataButton;

    private SettingsBinding(ScrollView root) {
        this.root = root;
        headerView = root.findViewById(R.id.mine_header);
        avatarView = root.findViewById(R.id.mine_avatar);
        versionText = root.findViewById(R.id.mine_version);
        cacheText = root.findViewById(R.id.mine_cache);
        ordersView = root.findViewById(R.id.mine_orders);
        historyView = root.findViewById(R.id.mine_history);
        helpView = root.findViewById(R.id.mine_help);
        shareButton = root.findViewById(R.id.mine_share);
        privacyButton = root.findViewById(R.id.mine_privacy);
        policyButton = root.findViewById(R.id.mine_policy);
        agreementButton = root.findViewById(R.id.mine_agreement);
        accountButton = root.findViewById(R.id.mine_account);
        feedbackButton = root.findViewById(R.id.mine_feedback);
        clearDataButton = root.findViewById(R.id.mine_clear);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return new SettingsBinding((ScrollView) inflater.inflate(R.layout.settings_mine, null, false));
    }
}
