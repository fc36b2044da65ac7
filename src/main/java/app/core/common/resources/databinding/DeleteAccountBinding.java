package app.core.common.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the delete_account layout (deleting the account). */
public final class DeleteAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView agreeIcon;
    public final LinearLayout agreeToggle;
    public final TextView closeButton;
    public final TextView submitButton;
    public final TextView cancelButton;
    public final TextView agreementText;

    private DeleteAccountBinding(View root) {
        this.root = (LinearLayout) root;
        agreeIcon = root.findViewById(R.id.agree_icon);
        agreeToggle = root.findViewById(R.id.agree_toggle);
        closeButton = root.findViewById(R.id.close_button);
        submitButton = root.findViewById(R.id.submit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        agreementText = root.findViewById(R.id.agreement_text);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.delete_account, null, false));
    }

    public static DeleteAccountBinding bind(View view) {
        return new DeleteAccountBinding(view);
    }
}
