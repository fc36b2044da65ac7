package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the account_profile layout (the profile). */
public final class ProfileBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameText;
    public final TextView subtitleText;
    public final ImageView avatarImage;
    public final TextView logoutButton;
    public final TextView backButton;

    private ProfileBinding(View root) {
        this.root = (LinearLayout) root;
        nameText = root.findViewById(R.id.name_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        avatarImage = root.findViewById(R.id.avatar_image);
        logoutButton = root.findViewById(R.id.logout_button);
        backButton = root.findViewById(R.id.back_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.account_profile, null, false));
    }

    public static ProfileBinding bind(View view) {
        return new ProfileBinding(view);
    }
}
