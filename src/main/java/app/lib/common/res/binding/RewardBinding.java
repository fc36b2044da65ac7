package app.lib.common.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/** The views of the reward layout (the member page). */
public final class RewardBinding implements ViewBinding {
    public final LinearLayout root;
    public final QMUILoadingView loadingView;
    public final ImageView checkView;
    public final TextView nameText;
    public final TextView actionText;
    public final TextView hintView;
    public final TextView hintText;
    public final TextView payButton;
    public final TextView closeHintButton;
    public final TextView closeButton;
    public final LinearLayout hintContainer;

    private RewardBinding(View root) {
        this.root = (LinearLayout) root;
        loadingView = root.findViewById(R.id.reward_loading);
        checkView = root.findViewById(R.id.reward_check);
        nameText = root.findViewById(R.id.reward_name);
        actionText = root.findViewById(R.id.reward_action);
        hintView = root.findViewById(R.id.reward_hint);
        hintText = root.findViewById(R.id.reward_hint_text);
        payButton = root.findViewById(R.id.reward_pay);
        closeHintButton = root.findViewById(R.id.reward_close_hint);
        closeButton = root.findViewById(R.id.reward_close);
        hintContainer = root.findViewById(R.id.reward_hint_container);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RewardBinding inflate(LayoutInflater inflater) {
        return new RewardBinding(inflater.inflate(R.layout.reward, null, false));
    }
}
